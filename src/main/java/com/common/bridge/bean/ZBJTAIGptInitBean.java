package com.common.bridge.bean;

import java.io.Serializable;

/** Page request that starts the AI chat; the page sends no fields the app reads. */
public class ZBJTAIGptInitBean implements Serializable {
}
