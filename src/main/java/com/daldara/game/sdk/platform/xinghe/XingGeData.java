/*
 * Loads three platform settings (appid, loginkey, paykey) from the xinghe.ini asset into static
 * fields. The file is scanned line by line, skipping empty lines and ';' comments. The SDK wrapper
 * in XingGeSdkImpl calls initData before passing these fields to KyzhLib.init.
 */
package com.daldara.game.sdk.platform.xinghe;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;

public class XingGeData {
    /**
     * These stay null until initData sees a matching line; a later matching line overwrites an
     * earlier value.
     */
    public static String appid;
    public static String loginkey;
    public static String paykey;


    public static void initData(Context context) {
        InputStream is = null;
        BufferedReader reader = null;

        try {
            is = context.getAssets().open("xinghe.ini");
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                // 跳过空行和以 ";" 开头的注释行
                if (TextUtils.isEmpty(line) || line.startsWith(";")) continue;
                // The key may appear anywhere in the line, and the three checks are independent,
                // so one line containing two key names sets both fields. The value is everything
                // after the first '=' with no trimming, so "appid=123 " stores "123 ". Without
                // '=', indexOf gives -1 and the whole line is stored.
                if (line.contains("appid")) {
                    appid = line.substring(line.indexOf("=") + 1);
                }
                if (line.contains("loginkey")) {
                    loginkey = line.substring(line.indexOf("=") + 1);
                }
                if (line.contains("paykey")) {
                    paykey = line.substring(line.indexOf("=") + 1);
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing asset, is only printed, and the fields keep their
            // earlier values.
            e.printStackTrace();
        } finally {
            // If open failed, reader and is are null; closing a null entry throws
            // NullPointerException, which closeQuietly swallows.
            closeQuietly(reader, is);
        }

    }

    private static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            try {
                closeable.close();
            } catch (Throwable e) {

            }
        }
    }
}
