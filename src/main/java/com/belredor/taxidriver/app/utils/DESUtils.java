package com.belredor.taxidriver.app.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口字段加密：DES/CBC/PKCS5Padding，key 与 iv 各取 8 个字符，结果为 Base64
 */
public class DESUtils {

    /**
     * @param data 明文
     * @param key  8 位密钥（sessionKey 第 8-16 位）
     * @param iv   8 位向量（sessionSecret 第 16-24 位）
     * @return Base64 密文，失败时返回 null
     */
    public static String encrypt(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            return Base64DES.encode(cipher.doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
