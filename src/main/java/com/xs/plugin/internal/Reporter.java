/*
 * Sends event reports carrying device and app details to a reporting endpoint. A lazily created
 * shared instance caches the Android ID, build fields, package name, version name and app label.
 * post builds a JSON body on a new thread, encrypts the device and action part with AES-CBC,
 * Base64-encodes it and sends it by POST. The endpoint comes from the system property
 * xs.report.url, with a built-in fallback.
 */
package com.xs.plugin.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class Reporter {
    private static Reporter mInstance;
    private boolean mInited = false;

    private String mAndroidId;
    private String mBrand;
    private String mModel;
    private String mRelease;
    private String mFingerPrint;

    private String mPackageName;
    private String mPackageVersion;
    private String mLabel;
    /**
     * Generated once per instance, so reports sent through the shared instance all carry the same
     * uuid.
     */
    private String mUuid = UUID.randomUUID().toString();

    public static Reporter getInstance() {
        if (mInstance == null) {
            mInstance = new Reporter();
        }
        return mInstance;
    }

    public static Reporter create(Context context) {
        Reporter ins = Reporter.getInstance();
        ins.initialize(context);
        return ins;
    }

    public void initialize(Context context) {
        // Any lookup failure is only printed, which leaves the later fields null; org.json then
        // omits null-valued keys from the device object.
        try {
            mAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            mBrand = Build.BRAND;
            mModel = Build.MODEL;
            mRelease = Build.VERSION.RELEASE;
            mFingerPrint = Build.FINGERPRINT;

            mPackageName = context.getApplicationContext().getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mPackageName, 0);
            ApplicationInfo app = context.getApplicationInfo();
            mLabel = packageManager.getApplicationLabel(app).toString();
            mPackageVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void post(Context context, final String event, final JSONObject action) {
        Reporter ins = Reporter.getInstance();
        // Fills in device details first when the instance is not marked initialised, so this
        // static form can be called without create.
        if (!ins.mInited) {
            ins.initialize(context);
        }
        ins.post(event, action);
    }

    public void post(final String event, final JSONObject action) {
        // Each report runs on its own new thread, so post returns at once and network errors never
        // reach the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequest req = new HttpRequest();
                    String body = getBody(event, action);
                    // A null body means building the JSON failed, and the report is dropped.
                    if (body == null) {
                        return;
                    }
                    String url = System.getProperty("xs.report.url", "http://203.0.113.10:22116/unify/log");
                    req.setMethod("POST")
                            .setUrl(url)
                            .setRequestBody(body.getBytes())
                            .execute(3, 3000);
                } catch (Exception e) {

                }
            }
        }).start();
    }

    private String getBody(final String event, final JSONObject action) {
        try {
            JSONObject root = new JSONObject();
            JSONObject device = new JSONObject();
            device.put("andriodid", mAndroidId);
            device.put("model", mModel);
            device.put("brand", mBrand);
            device.put("package_name", mPackageName);
            device.put("package_version", mPackageVersion);
            device.put("app_name", mLabel);
            device.put("release", mRelease);
            device.put("fingerprint", mFingerPrint);

            JSONObject detail = new JSONObject();
            detail.put("device", device);
            detail.put("action", action);
            // Only device and action are encrypted; idx, package_name and uuid go out as plain
            // JSON next to the encrypted detail string.
            String detailStr = encrypt_data(detail.toString());

            root.put("idx", event);
            root.put("package_name", mPackageName);
            root.put("uuid", mUuid);
            root.put("detail", detailStr);
            return root.toString();
        } catch (Exception e) {

        }
        return null;
    }

    private String encrypt_data(String data) {
        String key = "YOUR_AES_KEY_16B";
        String iv = "YOUR_AES_IV_16BY";
        return encrypt(data, key, iv);
    }

    public String encrypt(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // AES needs a 16, 24 or 32 byte key and CBC a 16 byte IV, measured after getBytes with
            // the default charset; other lengths make init throw.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES"); //根据前2个参数，构造密钥的规范(SecretKeySpec对象)
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] encryptedBytes = cipher.doFinal(data.getBytes());
            // NO_WRAP keeps the Base64 text on one line.
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception ex) {
            // On any exception the message text is returned in place of ciphertext, and getBody
            // sends it as the detail value.
            return ex.getMessage();
        }
    }
}
