/*
 * Uploads an input stream to a fixed FTP server, placing it under BASE_URL in a subdirectory path
 * that is created on demand. All methods share one static FTPClient: uploadFile calls login, walks
 * or creates the directories, stores the file, and always ends with loginOut, which logs out and
 * disconnects.
 */
package com.belredor.taxidriver.app.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.TimeZone;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUtils {

    private static final String IP = "203.0.113.10";
    private static final String USER_NAME = "ftpuser";
    private static final String PASSWORD = "<FTP_PASSWORD>";
    private static final int PORT = 21;
    /**
     * Reused across uploads; each uploadFile connects it and loginOut disconnects it again.
     */
    private static FTPClient ftpClient = new FTPClient();
    public static final String BASE_URL = "/home/ftp/ftpuser/test/driver/report";

    /**
     * 连接FTP服务器
     *
     * @return 登录成功的返回值
     */
    public static boolean login() {
        /** 设置ftp服务器 */
        FTPClientConfig conf = new FTPClientConfig();
        conf.setServerTimeZoneId(TimeZone.getDefault().getID());
        // The control channel uses GBK, so file and directory names are sent in that encoding.
        ftpClient.setControlEncoding("GBK");
        ftpClient.configure(conf);
        ftpClient.setDataTimeout(6000);
        try {
            /** 连接FTP服务器 */
            ftpClient.connect(IP, PORT);
            /** 获取登录信息 */
            int reply = ftpClient.getReplyCode();
            // A reply outside the 2xx range means the server refused the session, so the
            // connection is closed before returning.
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftpClient.disconnect();
                System.out.print("登录FTP服务失败！");
                return false;
            }
            /**登录ftp */
            boolean login = ftpClient.login(USER_NAME, PASSWORD);
            if (login) {
                System.out.print("恭喜" + USER_NAME + "成功登陆FTP服务器");
            } else {
                System.out.print(USER_NAME + "登陆FTP服务器失败");
            }
            return login;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.print(USER_NAME + "登录FTP服务器失败！" + e.getMessage());
            return false;
        }
    }

    /**
     * 退出并关闭服务器链接
     */
    public static void loginOut() {
        if (ftpClient != null && ftpClient.isConnected()) {
            try {
                if (ftpClient.logout()) {
                    System.out.print(USER_NAME + "成功退出服务器");
                }
            } catch (IOException e) {
                e.printStackTrace();
                System.out.print("退出FTP服务器异常！" + e.getMessage());
            } finally {
                try {
                    // Runs in finally so the socket is closed even when logout throws.
                    ftpClient.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("关闭FTP服务器的连接异常！");
                }
            }
        }
    }

    /**
     * 上传文件
     *
     * @param fis      文件
     * @param fileName 文件名称
     * @param dateStr  BASE_URL 下的子目录路径
     */
    public static boolean uploadFile(InputStream fis, String fileName, String dateStr) {
        String img_url = BASE_URL;
        if (!login()) {
            // login can fail after connecting, so loginOut closes any open connection before
            // returning.
            loginOut();
            return false;
        }
        try {
            ftpClient.enterLocalPassiveMode();
            // Binary mode sends the bytes unchanged, with no line-ending conversion.
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            ftpClient.setBufferSize(1024 * 2);
            // Raises the data timeout set in login from 6 to 30 seconds for the transfer.
            ftpClient.setDataTimeout(30 * 1000);
            // 对远程目录的处理
            boolean alterDirectory = ftpClient.changeWorkingDirectory(img_url);
            if (dateStr != null) {
                // Each non-empty segment is appended and entered, made first if missing, so "a//b"
                // visits BASE_URL/a then BASE_URL/a/b; if making a directory fails, the file is
                // stored in the last directory actually entered.
                String[] dateStrs = dateStr.split("/");
                for (String path : dateStrs) {
                    if (path == null || "".equals(path)) continue;
                    img_url = img_url + "/" + path;
                    boolean changeWorkingDirectory = ftpClient.changeWorkingDirectory(img_url);
                    if (!changeWorkingDirectory) {
                        boolean makeDirectory = ftpClient.makeDirectory(img_url);
                        if (makeDirectory) {
                            ftpClient.changeWorkingDirectory(img_url);
                        }
                    }
                }
            }
            // storeFile does not close fis, so the caller still owns the stream; this result is
            // returned after the finally block logs out.
            return ftpClient.storeFile(fileName, fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            loginOut();
        }
        return false;
    }
}
