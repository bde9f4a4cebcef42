package com.meldavik.phoneface.model.result;

/**
 * Outcome of a passed liveness check, handed to CameraFaceCallback.onResult with the captured face images.
 */
public class Result {
}
