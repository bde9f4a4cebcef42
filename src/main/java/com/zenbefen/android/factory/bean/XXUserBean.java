/*
 * Holds one user record as the live server sends it: identity and profile strings, int counters
 * and a following flag. Ints default to 0, strings to null and the boolean to false whenever the
 * parser leaves a key unset. Being Serializable lets a whole record travel in an Intent or Bundle.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXUserBean implements Serializable {
	private int id;
	private String nick_name;
	/**
	 * sex is stored as a raw int, with no range check.
	 */
	private int sex;
	private int balance;
	private String mobile;
	private String avatar;
	private String im_token;
	private String secret;
	private String salt;
	private String sign;
	/**
	 * income is a string while present_coin and receive_coin are ints, so it needs parsing before
	 * any arithmetic with them.
	 */
	private String income;
	/**
	 * followers is an int but followings is a string; compare or add them only after parsing
	 * followings.
	 */
	private int followers;
	private String followings;
	private int present_coin;
	private int receive_coin;
	private boolean following;
	/**
	 * An int state code; this bean does not check which values the server sends.
	 */
	private int live_status;
	private String username;
	/**
	 * Kept as a string, so leading zeros or non-digits from the server survive unchanged.
	 */
	private String zhubo_number;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getIm_token() {
		return im_token;
	}

	public void setIm_token(String im_token) {
		this.im_token = im_token;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public int getFollowers() {
		return followers;
	}

	public void setFollowers(int followers) {
		this.followers = followers;
	}

	public String getFollowings() {
		return followings;
	}

	public void setFollowings(String followings) {
		this.followings = followings;
	}

	public int getPresent_coin() {
		return present_coin;
	}

	public void setPresent_coin(int present_coin) {
		this.present_coin = present_coin;
	}

	public int getReceive_coin() {
		return receive_coin;
	}

	public void setReceive_coin(int receive_coin) {
		this.receive_coin = receive_coin;
	}

	public boolean isFollowing() {
		return following;
	}

	public void setFollowing(boolean following) {
		this.following = following;
	}

	public int getLive_status() {
		return live_status;
	}

	public void setLive_status(int live_status) {
		this.live_status = live_status;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getZhubo_number() {
		return zhubo_number;
	}

	public void setZhubo_number(String zhubo_number) {
		this.zhubo_number = zhubo_number;
	}
}
