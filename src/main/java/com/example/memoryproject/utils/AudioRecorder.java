/*
 * Records microphone audio to a timestamp-named file under a Record folder in the external cache.
 * It reports loudness while recording and hands over the finished file. start() configures and
 * starts a MediaRecorder, then pollAmplitude reschedules itself every intervalMs on the Handler,
 * turning amplitude into decibels. stop() releases the recorder, reports the path, and returns
 * elapsed milliseconds. cancel() releases the recorder and deletes the file. A null recorder means
 * idle, and the polling loop ends once it becomes null.
 */
package com.example.memoryproject.utils;

import android.media.MediaRecorder;
import android.os.Handler;

import com.example.memoryproject.app.MyApp;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private MediaRecorder recorder;

    private long startTime;
    private long stopTime;
    private AudioRecordListener listener;

    /**
     * new Handler() binds to the constructing thread's Looper, so an AudioRecorder must be created
     * on a thread that has one.
     */
    private final Handler handler = new Handler();
    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            pollAmplitude();
        }
    };
    /**
     * Decibels are 20·log10(max/reference). With reference 1, a max of 1000 gives 60 dB and 32767
     * gives about 90.3 dB.
     */
    private int referenceAmplitude = 1;

    private int intervalMs = 100;


    private String recordDir;

    /**
     * Updated only inside pollAmplitude, so stop reports the duration from the last loud enough
     * poll, not the exact stop time.
     */
    private int durationSeconds;
    private String currentFilePath;

    public interface AudioRecordListener{
        public void onAmplitude(double amplitude,int durationSeconds);
        public void onRecordFinished(String filePath,int durationSeconds);
    }

    public AudioRecorder() {
        File recordDirFile = new File(MyApp.a().getExternalCacheDir(), "/Record");
        if (!recordDirFile.exists())
            recordDirFile.mkdirs();
        recordDir = recordDirFile.getAbsolutePath();
    }

    private void pollAmplitude() {
        if (recorder!=null){
            // getMaxAmplitude returns the peak since its previous call, so each poll covers the
            // last interval; the first call returns 0.
            double search = recorder.getMaxAmplitude();
            //有效的分贝
            if (search/referenceAmplitude>1){
                double db = 20 * Math.log10(search/referenceAmplitude);
                if (listener!=null){
                    // Integer division truncates; 2500 ms elapsed reports 2 seconds.
                    durationSeconds = (int)((System.currentTimeMillis() - startTime)/1000);
                    listener.onAmplitude(db,durationSeconds);
                }
            }

            // Rescheduling happens only while recorder is non-null. After stop or cancel nulls it,
            // the next tick does nothing and the loop ends.
            handler.postDelayed(amplitudeRunnable, intervalMs);
        }
    }


    /**
     * Call only while recording: recorder and currentFilePath are used without null checks.
     */
    public void cancel(){
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, such as
            // a very short take. The catch still resets and releases the recorder.
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        } catch (RuntimeException e) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        File file = new File(currentFilePath);
        if (file.exists()){
            file.delete();
        }
        currentFilePath = "";
    }

    public void setListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Each call names a new output file from the current time in milliseconds; a call while a
     * recording runs does nothing.
     */
    public void start(){
        if (recorder==null)
            recorder = new MediaRecorder();
        else
            return;
        try {
            // The order is required by MediaRecorder: audio source, then output format, then
            // encoder and output file, and prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置麦克风
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);//音频输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            currentFilePath = (recordDir + File.separator + System.currentTimeMillis() + ".mp4");
            recorder.setOutputFile(currentFilePath);
            // 10 × 60 × 1000 = 600000 ms, a ten-minute limit.
            recorder.setMaxDuration(10 * 60 * 1000);//最大录音时间
            recorder.prepare();
            recorder.start();
            // Taken after start, so elapsed time excludes the preparation steps.
            startTime = System.currentTimeMillis();
            pollAmplitude();
        }catch (IllegalStateException | IOException e){
            // Releasing and nulling lets a later start() build a fresh recorder.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Returns 0 when idle. Otherwise it returns wall-clock ms from start to this call, even if
     * stopping failed; start at 1000 and stop at 4500 returns 3500.
     */
    public long stop(){
        if (recorder==null)return 0;
        stopTime = System.currentTimeMillis();
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            // The listener is not null-checked, so it must be set first. A RuntimeException it
            // throws lands in the catch below, which deletes the file just reported.
            listener.onRecordFinished(currentFilePath,durationSeconds);
            currentFilePath = "";
        } catch (RuntimeException e) {
            // The recorder is released and dropped when stop fails.
            if (recorder != null) {
                recorder.reset();
                recorder.release();
            }
            recorder = null;
            // On failure the file is deleted and onRecordFinished is not called.
            File file = new File(currentFilePath);
            if (file.exists())
                file.delete();
            currentFilePath = "";
        }
        return stopTime - startTime;
    }
}
