/*
 * Loads a bitmap from a local file path and returns null when the path is null or the file cannot
 * be opened.
 */
package com.torrivio.eleccard.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtil {
    /**
     * 加载本地图片
     * @param url 路径+文件名
     */
    public static Bitmap getLoacalBitmap(String url) {
        if(url != null){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(url);
                // The finally block closes the stream after decoding. decodeStream itself yields
                // null for data it cannot decode.
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }finally {
                if(fis != null){
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
