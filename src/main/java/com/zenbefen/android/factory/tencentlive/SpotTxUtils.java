/*
 * Static helpers for the live module: building a class by name through reflection, checking that a
 * share target's app is installed and offering a store prompt when it is not, dialog factories
 * whose buttons are wired when the dialog is shown, opening an app store listing, and reading this
 * app's label. The dialogs fill their text and listeners in onShow from the context and arguments
 * captured when they were created, so that setup runs again each time a dialog is shown.
 */
package com.zenbefen.android.factory.tencentlive;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.dialog.SpotLiveIsShareAvilibleDialog;
import com.zenbefen.android.factory.tencentlive.dialog.SpotLiveShareErrorDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SpotTxUtils {

    /** 创建module实例
     */
    public static Object getModuleObject(String module){

        try {
            // Needs a public no-argument constructor; each listed reflection failure is printed
            // and null is returned, and an exception thrown inside the constructor arrives wrapped
            // as InvocationTargetException.
            Class<?> cl=Class.forName(module);
            Class<?>[] types={};
            Object[] pass={};
            Constructor<?> con=cl.getConstructor(types);
            return  con.newInstance(pass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isShareAvilible(Context context, String platform) {
        String apkName=null;
        String apkpackageName=null;
        // A null platform throws here; an unknown key leaves both names null, so no installed
        // package matches, no dialog appears and false is returned.
        if (platform.equals("weixin_session")|| platform.equals("weixin_timeline")){
            apkpackageName="com.tencent.mm";
            apkName="微信";
        }else if(platform.equals("qzone")||platform.equals("qq")){
            apkpackageName="com.tencent.mobileqq";
            apkName="QQ";
        }else if(platform.equals("weibo")){
            apkpackageName="com.sina.weibo";
            apkName="微博";
        }
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            // The scan stops at the first installed package whose name equals the mapped one.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(apkpackageName)) {
                    return true;
                }
            }
        }

        // The prompt appears only for recognized platform keys.
        if(apkName!=null){
            SpotLiveIsShareAvilibleDialog mXXIsShareAvilibleDialog=getXXIsShareAvilibleDialog(context,apkName, apkpackageName);
            if(mXXIsShareAvilibleDialog!=null){
                mXXIsShareAvilibleDialog.show();
            }
        }
        return false;
    }
    public static SpotLiveShareErrorDialog getSpotLiveShareErrorDialog(Context mContext){
        final SpotLiveShareErrorDialog mXXShareErrorDialog = new SpotLiveShareErrorDialog(mContext, R.style.ObjectInformationActivityDialog);
        mXXShareErrorDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cancel action is attached on each show and only dismisses the dialog.
                mXXShareErrorDialog.initXXShareErrorDialog(new SpotLiveShareErrorDialog.DialogEventClickListener() {
                    @Override
                    public void onCancel() {
                        mXXShareErrorDialog.dismiss();
                    }
                });
            }
        });
        return mXXShareErrorDialog;
    }



    public static SpotLiveIsShareAvilibleDialog getXXIsShareAvilibleDialog(final Context context, final String apkName, final String apkpackageName){
        final SpotLiveIsShareAvilibleDialog mXXIsShareAvilibleDialog = new SpotLiveIsShareAvilibleDialog(context, R.style.ObjectInformationActivityDialog);
        mXXIsShareAvilibleDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // apkName fills the format slot of both string resources, so the prompt and its
                // confirm button both name the missing app.
                String message =String.format(context.getString(R.string.xx_live_is_share_avilible_message), apkName);
                String yesMessage =String.format(context.getString(R.string.xx_live_is_share_avilible_yes), apkName);
                mXXIsShareAvilibleDialog.initXXIsShareAvilibleDialog(message,yesMessage, new SpotLiveIsShareAvilibleDialog.DialogEventClickListener() {

                    @Override
                    public void onSubmit() {
                        // The store page opens before the dialog is dismissed.
                        enterMarket(context,apkpackageName);
                        mXXIsShareAvilibleDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        mXXIsShareAvilibleDialog.dismiss();
                    }
                });
            }
        });
        return mXXIsShareAvilibleDialog;
    }

    public static void enterMarket(Context context,String apkpackageName){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme with the package id as the details id lets the chooser list every app
        // that can show that listing.
        intent.setData(Uri.parse("market://details?id="+apkpackageName));
        context.startActivity(Intent.createChooser(intent,
                "请选择要查看的市场软件"));
    }

    /**获取应用名称
     */
    public  static String getAppName(Context context){
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            // The label comes from the application context's PackageManager, looked up by this
            // app's own package name.
            packageManager = context.getApplicationContext()
                    .getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName=(String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }
}
