/*
 * Describes a room by its roomId, groupNumber and groupId strings plus a nested XXUserInfo. Unlike
 * the underscore-named beans, its keys are camelCase.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXRoomInfo implements Serializable {
	private String roomId;
	/**
	 * The same XXUserInfo type that the IM engine takes at login and stamps on messages as the
	 * sender; null until set.
	 */
	private XXUserInfo userInfo;
	private String groupNumber;
	private String groupId;

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public XXUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(XXUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getGroupNumber() {
		return groupNumber;
	}

	public void setGroupNumber(String groupNumber) {
		this.groupNumber = groupNumber;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
