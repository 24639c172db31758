// Stands in for iflytek's SpeechError (com.iflytek.cloud): a synthesis error; the stand-in never produces one.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
