/*
 * As a Runnable, it compresses a frame bitmap to JPEG, sends the bytes to
 * PoseHandRecognize.recognizeHand, parses the JSON reply into a HandResponse through ArGsonUtils,
 * and then checks the gesture scores. A match is reported to the Handler given at construction as
 * a message whose what is 2; no match and any failure both send nothing.
 */
package cn.torvavel.ar.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.torvavel.ar.PoseHandRecognize;
import cn.torvavel.ar.bean.HandResponse;
import cn.torvavel.ar.utils.ArGsonUtils;

import java.io.ByteArrayOutputStream;

public class HandleBitmapTask implements Runnable {

    private Bitmap bitmap;

    private Handler handler;

    public HandleBitmapTask(Bitmap bitmap, Handler handler) {
        this.bitmap = bitmap;
        this.handler = handler;
    }

    @Override
    public void run() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Integer arithmetic makes the quality 25 * 100 / 250 = 10, a low JPEG quality, so the
        // byte array stays small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25 * 100 / 250, bytes);
        byte[] imgarray = bytes.toByteArray();
        try {
            new PoseHandRecognize();
            String s = PoseHandRecognize.recognizeHand(imgarray);
            HandResponse handResponse = ArGsonUtils.fromJson(s, HandResponse.class);

            handleResponse(handResponse);
        } catch (Exception e) {
            // Recognition or JSON parsing failures are only printed; the handler gets no message
            // in that case.
            e.printStackTrace();
        }
    }

    private void handleResponse(HandResponse response) {
        if (response != null) {
            if (response.getResult() != null &&
                    response.getResult().getHand() != null &&
                    response.getResult().getHand().getClassX() != null
            ) {
                HandResponse.ResultBean.HandBean.ClassBean classX = response.getResult().getHand().getClassX();

                // Any one of the four scores strictly above 0.5 is enough: gun at 0.7 with the
                // rest at 0 sends the message, while a score of exactly 0.5 does not.
                if (classX.getGun() > 0.5 || classX.getOnehandheart() > 0.5
                        || classX.getSix() > 0.5 || classX.getVictory() > 0.5) {
                    Message message = Message.obtain();
                    message.what = 2;
                    handler.sendMessage(message);

                    return;
                }
            }
        }

    }
}
