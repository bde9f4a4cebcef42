package com.meldavik.phoneface.ui.config;

import java.util.ArrayList;

/**
 * Settings of a liveness check, filled from the caller's XML parameters by CommonUtil.parseParamsXml;
 * the defaults stand when no parameter is given.
 */
public class CameraFaceConfig {
    private String actionList = "12";
    private String actionOrder = "*";
    private int actived = 0;
    private boolean audio = true;
    private int cameraId = 1;
    private ArrayList<Integer> checkActionList = new ArrayList<>();
    private boolean checkLive = true;
    private int closeEyeDegree = 0;
    private int confidence = 0;
    private int definitionAsk = 0;
    private int difficulty = 0;
    private int distanceEyesMax = 300;
    private int distanceEyesMin = 60;
    private boolean encrypt = false;
    private String encryptKey = null;
    private boolean hackDetect = true;
    private int hackThreshold = 0;
    private int imgCompress = 80;
    private int imgHeight = 640;
    private int imgWidth = 480;
    private int interfaceType = 0;
    private int limitEye = 0;
    private int limitMouth = 0;
    private int limitPitch = 0;
    private int limitRoll = 0;
    private int limitYaw = 0;
    private boolean log = false;
    private int nodDownDegree = 0;
    private int nodUpDegree = 0;
    private int openMouthDegree = 0;
    private int shakeDegree = 0;
    private boolean single = true;
    private int timeoutS = 30;
    private int turnLeftDegree = 0;
    private int turnRightDegree = 0;

    public String getActionList() {
        return actionList;
    }

    public void setActionList(String actionList) {
        this.actionList = actionList;
    }

    public String getActionOrder() {
        return actionOrder;
    }

    public void setActionOrder(String actionOrder) {
        this.actionOrder = actionOrder;
    }

    public void setActived(int actived) {
        this.actived = actived;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public ArrayList<Integer> getCheckActionList() {
        return checkActionList;
    }

    public void setCheckActionList(ArrayList<Integer> checkActionList) {
        this.checkActionList = checkActionList;
    }

    public void setCheckLive(boolean checkLive) {
        this.checkLive = checkLive;
    }

    public void setCloseEyeDegree(int closeEyeDegree) {
        this.closeEyeDegree = closeEyeDegree;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setDefinitionAsk(int definitionAsk) {
        this.definitionAsk = definitionAsk;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getDistanceEyesMax() {
        return distanceEyesMax;
    }

    public void setDistanceEyesMax(int distanceEyesMax) {
        this.distanceEyesMax = distanceEyesMax;
    }

    public int getDistanceEyesMin() {
        return distanceEyesMin;
    }

    public void setDistanceEyesMin(int distanceEyesMin) {
        this.distanceEyesMin = distanceEyesMin;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setHackDetect(boolean hackDetect) {
        this.hackDetect = hackDetect;
    }

    public void setHackThreshold(int hackThreshold) {
        this.hackThreshold = hackThreshold;
    }

    public void setImgCompress(int imgCompress) {
        this.imgCompress = imgCompress;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setInterfaceType(int interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setLimitEye(int limitEye) {
        this.limitEye = limitEye;
    }

    public void setLimitMouth(int limitMouth) {
        this.limitMouth = limitMouth;
    }

    public void setLimitPitch(int limitPitch) {
        this.limitPitch = limitPitch;
    }

    public void setLimitRoll(int limitRoll) {
        this.limitRoll = limitRoll;
    }

    public void setLimitYaw(int limitYaw) {
        this.limitYaw = limitYaw;
    }

    public void setLog(boolean log) {
        this.log = log;
    }

    public void setNodDownDegree(int nodDownDegree) {
        this.nodDownDegree = nodDownDegree;
    }

    public void setNodUpDegree(int nodUpDegree) {
        this.nodUpDegree = nodUpDegree;
    }

    public void setOpenMouthDegree(int openMouthDegree) {
        this.openMouthDegree = openMouthDegree;
    }

    public void setShakeDegree(int shakeDegree) {
        this.shakeDegree = shakeDegree;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public int getTimeoutS() {
        return timeoutS;
    }

    public void setTimeoutS(int timeoutS) {
        this.timeoutS = timeoutS;
    }

    public void setTurnLeftDegree(int turnLeftDegree) {
        this.turnLeftDegree = turnLeftDegree;
    }

    public void setTurnRightDegree(int turnRightDegree) {
        this.turnRightDegree = turnRightDegree;
    }
}
