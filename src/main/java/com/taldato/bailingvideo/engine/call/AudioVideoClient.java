/*
 * Owns the local media side of a call on the com.blink native stack: it loads the native library,
 * builds the connection factory, picks a camera, and creates the audio, main video and optional
 * tiny video tracks that go into the local streams. The constructor starts the executor and runs
 * initFactory, which builds the audio constraints before initCamera so that the audio track can
 * use them. createLocalStreams must run before connections are asked to publish. Track toggles,
 * camera switching and capture-format changes run on the executor. Subclasses supply the
 * connection policy, and close tears everything down once: capture stops, connections close, then
 * the sources and the factory are disposed.
 */
package com.taldato.bailingvideo.engine.call;

import android.content.Context;
import android.os.Build;

import com.taldato.bailingvideo.VideoEngine;
import com.taldato.bailingvideo.engine.binstack.util.Logger;
import com.taldato.bailingvideo.engine.binstack.util.SettingsStore;
import com.taldato.bailingvideo.engine.binstack.util.StreamInfo;
import com.taldato.bailingvideo.engine.binstack.util.StreamUtils;
import com.taldato.bailingvideo.engine.binstack.util.TaskExecutor;
import com.blink.AudioSource;
import com.blink.AudioTrack;
import com.blink.BlinkConnectionFactory;
import com.blink.Camera1Enumerator;
import com.blink.CameraEnumerationAndroid;
import com.blink.CameraEnumerator;
import com.blink.CameraVideoCapturer;
import com.blink.EglBase14;
import com.blink.ManualVideoCapture;
import com.blink.MediaCodecVideoEncoder;
import com.blink.MediaConstraints;
import com.blink.MediaStream;
import com.blink.VideoSource;
import com.blink.VideoTrack;
import com.blink.voiceengine.BlinkAudioManager;
import com.taldato.bailingvideo.engine.session.EngineManager;
import com.taldato.bailingvideo.engine.view.VideoViewManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each instance holds its own factory and local tracks, except tinyVideoSource, which is static
 * and so shared by every instance.
 */
public abstract class AudioVideoClient implements AudioVideoControl{
    private static final String LOG_TAG = "AudioVideoClient";

    /**
     * Keys for the audio MediaConstraints built in initAudioConstraints; each one is added as a
     * mandatory pair.
     */
    private static final String      KEY_ECHO_CANCELLATION       = "echoCancellation";
    private static final String      KEY_GOOG_ECHO_CANCELLATION  = "googEchoCancellation";
    private static final String      KEY_GOOG_ECHO_CANCELLATION2 = "googEchoCancellation2";
    private static final String      KEY_GOOG_DA_ECHO_CANCELLATION = "googDAEchoCancellation";
    private static final String      KEY_GOOG_AUTO_GAIN_CONTROL    = "googAutoGainControl";
    private static final String      KEY_GOOG_HIGHPASS_FILTER      =
        "googHighpassFilter";
    private static final String      KEY_GOOG_NOISE_SUPPRESSION    =
        "googNoiseSuppression";

    /**
     * Set by the static initializer; initFactory refuses to build anything while this is false.
     */
    static boolean libraryLoaded;
    /**
     * Main local stream, null until createLocalStreams runs; setStreamPublishing hands this stream
     * to the connection.
     */
    MediaStream localStream;
    /**
     * Second local stream that carries only the tiny video track; it is created only when
     * StreamUtils.tinyStreamEnabled is true.
     */
    MediaStream tinyLocalStream;
    BlinkConnectionFactory     connectionFactory;
    /**
     * True only after initFactory gets through camera setup without an exception; subclasses just
     * log a warning when it is false.
     */
    boolean                    factoryInitialized             = false;
    /**
     * Stream records keyed by rid; addStreamInfo replaces any existing entry for the same rid.
     */
    public HashMap<String, StreamInfo> streamInfos            = new HashMap<>();
    /**
     * Set when EGL14 is supported and VideoViewManager already holds an EGL context; initCamera
     * uses it to choose the enumerator mode.
     */
    boolean                    hwAccelerationEnabled          = false;
    public ArrayList<String>   userIds                        = new ArrayList<>();
    /**
     * Becomes true on the first shutdown, so later close calls do nothing.
     */
    boolean                    closed                         = false;

    private Context            appContext;
    TaskExecutor executor;

    /**
     * Number of camera device names found by selectCamera; switching cameras needs at least two.
     */
    private int cameraCount;
    private CameraVideoCapturer cameraCapturer;
    private VideoSource        videoSource;
    private ManualVideoCapture manualCapturer;
    /**
     * Static, so the last instance to create one replaces it for all instances, and a shutdown of
     * any instance disposes and clears it.
     */
    private static VideoSource tinyVideoSource;
    private AudioSource        audioSource;
    private VideoTrack         videoTrack;
    private VideoTrack         tinyVideoTrack;
    private AudioTrack         audioTrack;
    private MediaConstraints   videoConstraints;
    /**
     * Filled by initAudioConstraints, which must run before createAudioTrack reads it.
     */
    private MediaConstraints   audioConstraints;
    
    private final static int DEFAULT_WIDTH          = 640;
    private final static int DEFAULT_HEIGHT         = 640;
    private final static int DEFAULT_FPS            = 15;
    
    private static final String      KEY_MAX_WIDTH   = "maxWidth";
    private static final String      KEY_MIN_WIDTH   = "minWidth";
    private static final String      KEY_MAX_HEIGHT  = "maxHeight";
    private static final String      KEY_MIN_HEIGHT  = "minHeight";
    private static final String      KEY_MAX_FRAME_RATE = "maxFrameRate";
    private static final String      KEY_MIN_FRAME_RATE = "minFrameRate";

    private StreamInfo currentStreamInfo;
    
    
    /**
     * AGC value per Build.MODEL; a model missing from the map keeps agcConfig at 12.
     */
    private static final Map<String, Integer> deviceAgcConfigs = new HashMap<>();
    private int agcConfig = 12;

    static {
        deviceAgcConfigs.put("Nexus 5", 12);
       
        try {
            // Runs once when the class loads; success sets libraryLoaded, which initFactory checks
            // before building anything.
            System.loadLibrary("_blink_so");
            libraryLoaded = true;
            Logger.info(LOG_TAG, "'lib_blink_so.so' loaded!");
        } catch (Exception e) {
            e.printStackTrace();
            libraryLoaded = false;
            throw new RuntimeException("load 'lib_blink_so.so' failed!!");
        }
    }
    
    /**
     * Callback target that the subclasses hand to every Connection they create.
     */
    Listener listener;
    
    /**
     * Private, so subclasses must use the three-argument constructor, which wires the executor and
     * builds the factory.
     */
    private AudioVideoClient(){
        
    }
    
    public AudioVideoClient(Context appContext, final TaskExecutor executor, final Listener listener){
        this.appContext = appContext;
        this.listener = listener;
        this.executor = executor;
        // The executor is started before initFactory because a failed global init posts its error
        // event through it.
        executor.start();
        
        initFactory(appContext);
    }
    public void addUser(String uid) {
        // The list keeps each uid once: adding the same id twice leaves a single entry.
        if (userIds == null) {
            return;
        }
        if (!userIds.contains(uid)) {
            userIds.add(uid);
        }
    }
    public void removeUser(String uid) {
        if (userIds == null) {
            return;
        }
        userIds.remove(uid);
    }
    public void clearUsers() {
        if (userIds == null) {
            return;
        }
        userIds.clear();
    }
    public boolean hasUsers() {
        if (userIds == null) {
            return false;
        }
        return userIds.size() > 0;
    }
    public int userCount() {
        return userIds.size();
    }
    
    private void initFactory(Context appContext){
        try {
            // Both guards make the method a no-op rather than an error: with no native library, or
            // with a factory already built, state is left as it is.
            if (!libraryLoaded) {
                Logger.error(LOG_TAG, ".so library file has not been loaded!");
                return;
            }
            Logger.debug(LOG_TAG, "createBlinkConnectionFactory");
            if (connectionFactory != null) {
                Logger.debug(LOG_TAG, "factory is not null!");
                return;
            }
            // init factory
            BlinkAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            // If the Android globals fail to initialize, connection state 5003 is posted to the
            // engine's event handler on the executor. The method then returns with no factory and
            // factoryInitialized still false.
            if (!BlinkConnectionFactory.initializeAndroidGlobals(appContext, true, true, true)) {
                Logger.error("init", "BlinkConnectionFactory init fail!");
                if(executor != null && VideoEngine.getInstance().getEventHandler() != null){
                    executor.post(new Runnable() {
                        @Override
                        public void run() {
                            VideoEngine.getInstance().getEventHandler().onConnectionStateChanged(5003);
                        }
                    });
                }
                return;
            }
            
            BlinkConnectionFactory.initializeFieldTrials("WebRTC-ImprovedBitrateEstimate/Enabled/WebRTC-FlexFEC-03/Enabled/");
            
            BlinkConnectionFactory.Options options = new BlinkConnectionFactory.Options();
            // Network monitoring is off, and encryption stays disabled unless
            // EngineConfig.whiteBoardEnabled is true.
            options.disableNetworkMonitor = true;
            options.disableEncryption = !(EngineManager.EngineConfig.whiteBoardEnabled);
            connectionFactory          = new BlinkConnectionFactory(options);
            // Only logged; the result changes no setting here.
            final boolean isH264Supported = MediaCodecVideoEncoder.isH264HwSupported();
            Logger.error(LOG_TAG, "isH264Supported = "+isH264Supported);
            // Hardware acceleration is enabled only when EGL14 is available and VideoViewManager
            // already has an EGL context at this point.
            if (EglBase14.isEGL14Supported() && VideoViewManager.eglContext != null) {
                Logger.debug(LOG_TAG, "setVideoHwAccelerationOptions");
                connectionFactory.setVideoHwAccelerationOptions(VideoViewManager.eglContext,
                    VideoViewManager.eglContext);
                hwAccelerationEnabled = true;
            }

            // Audio constraints are built before initCamera because initCamera creates the audio
            // track from them.
            initAudioConstraints();
            
            initCamera();
            // Set even when no camera was found, since initCamera handles that case and swallows
            // its own exceptions.
            factoryInitialized = true;
            
            Logger.info("--xxxxxxx-- Build Model : " + Build.MODEL);
            
            // Model lookup: for Build.MODEL "Nexus 5" the map gives 12, and any other model keeps
            // the default 12, so setDefaultAgcConfig receives 12 in both cases.
            if(deviceAgcConfigs.get(Build.MODEL) != null){
                agcConfig = deviceAgcConfigs.get(Build.MODEL);    
                Logger.info("--xxxxxxx---x-x-x-- Build agcDefaultConfig : " + String.valueOf(deviceAgcConfigs.get(Build.MODEL)));
            }
            connectionFactory.setDefaultAgcConfig(agcConfig);
            
            Logger.info(LOG_TAG, "--xxxxxxx Java AGC set: " + agcConfig);
        } catch (Exception e) {
            // An exception leaves factoryInitialized false, but fields assigned earlier, such as
            // connectionFactory, keep their values.
            factoryInitialized = false;
            e.printStackTrace();
        }
    }
    
    private void initCamera(){
        try {
            // The enumerator mode follows hwAccelerationEnabled, so initFactory must set that flag
            // first.
            selectCamera(hwAccelerationEnabled ? new Camera1Enumerator(true) : new Camera1Enumerator(false));
            // With no camera the client still gets an audio track, and the video and tiny tracks
            // stay null, which createLocalStreams tolerates.
            if (cameraCapturer == null) {
                Logger.error(LOG_TAG, "videoCapture is null");
                createAudioTrack();
                return;
            }
            createVideoTrack(cameraCapturer);
            // The tiny track needs a non-null cameraCapturer, so it is created only on the camera
            // path and after the main track.
            createTinyVideoTrack();
            createAudioTrack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void createLocalStreams(String rid) {
        // Requires a built factory. Tracks that initCamera could not create are skipped, so a
        // device with no camera yields a stream with only the audio track.
        localStream = connectionFactory.createLocalMediaStream(rid);
        
        if(StreamUtils.tinyStreamEnabled){
            // For rid "room1" the tiny stream id is "room1_tiny".
            tinyLocalStream = connectionFactory.createLocalMediaStream(rid+"_tiny");
        }
        
        if(videoTrack !=null){
            localStream.addTrack(videoTrack);
        }
        if(audioTrack != null){
            localStream.addTrack(audioTrack);
        }
        
        if(tinyVideoTrack !=null && StreamUtils.tinyStreamEnabled){
            tinyLocalStream.addTrack(tinyVideoTrack);
        }
    }
    
    private void selectCamera(CameraEnumerator enumerator) {
        // Front-facing devices are tried first, and the first capturer that can be created wins.
        // Other devices are tried only if none works, and then the local view is set to
        // unmirrored. cameraCapturer stays null when no device yields a capturer.
        final String[] deviceNames = enumerator.getDeviceNames();
        
        // Counts every device name, front-facing or not; doSwitchCamera checks this count.
        cameraCount = deviceNames.length;

        Logger.debug(LOG_TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                // Supported formats are only logged; the capturer is created with a null event
                // handler.
                for (CameraEnumerationAndroid.CaptureFormat f : enumerator.getSupportedFormats(deviceName)) {
                    Logger.debug("capture format:  ", "W: " + f.width + "   H:" + f.height + "   FPS:" + f.framerate);
                }
                
                
                Logger.debug(LOG_TAG, "Creating front facing camera capturer. deviceName : " + deviceName);
                cameraCapturer =  enumerator.createCapturer(deviceName, null);
                
                if (cameraCapturer != null) {
                    return;
                }
            }
        }

        Logger.debug(LOG_TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logger.debug(LOG_TAG, "Creating other camera capturer.");
                cameraCapturer =  enumerator.createCapturer(deviceName, null);

                if (cameraCapturer != null) {
                    if(VideoViewManager.getInstance().getLocalVideoView() != null){
                        VideoViewManager.getInstance().getLocalVideoView().setMirror(false);
                    }
                    return;
                }
            }
        }
    }

    private AudioTrack createAudioTrack() {

        audioSource = connectionFactory.createAudioSource(audioConstraints);
        // The track id is the stored blink_uuid setting plus the suffix a1; the video tracks use
        // v1 and v1_tiny.
        audioTrack = connectionFactory.createAudioTrack(SettingsStore.getInstance().getValue("blink_uuid")+"a1", audioSource);
        audioTrack.setEnabled(true);
        Logger.debug(LOG_TAG, "Create audio track");
        return audioTrack;
    }

    private VideoTrack createVideoTrack(CameraVideoCapturer capturer) {
        // The three EngineConfig values are passed in the same order to adaptOutputFormat here and
        // to every startCapture call in this class, so the source and the capturer get the same
        // settings.
        videoSource = connectionFactory.createVideoSource(capturer);
        videoSource.adaptOutputFormat(EngineManager.EngineConfig.defaultProfileWidth, EngineManager.EngineConfig.defaultProfileId,
        		EngineManager.EngineConfig.defaultProfileHeight);
        capturer.startCapture(EngineManager.EngineConfig.defaultProfileWidth, EngineManager.EngineConfig.defaultProfileId, EngineManager.EngineConfig.defaultProfileHeight);
        videoTrack = connectionFactory.createVideoTrack(SettingsStore.getInstance().getValue("blink_uuid")+"v1", videoSource);
        // The track starts disabled when EngineConfig.mirrorLocalVideo is true; setVideoEnabled
        // can change it later.
        videoTrack.setEnabled(!EngineManager.EngineConfig.mirrorLocalVideo);
        
        // Binds the track to the view registered under localViewKey in VideoViewManager.
        VideoViewManager.getInstance().setVideoTrack(VideoViewManager.getInstance().localViewKey, videoTrack);
        Logger.debug(LOG_TAG, "Create video track: VIDEO_WIDTH=" + EngineManager.EngineConfig.defaultProfileId + " VIDEO_HEIGHT=" + EngineManager.EngineConfig.defaultProfileWidth
                + " VIDEO_FPS=" + EngineManager.EngineConfig.defaultProfileHeight);
        return videoTrack;
    }
    private void createTinyVideoTrack(){
        // The manual capturer is registered as the camera capturer's manual capture data observer
        // and feeds a second video source, so no second camera device is opened for the tiny
        // track.
        manualCapturer = new ManualVideoCapture();
        cameraCapturer.setManualCaptureDataObserver(manualCapturer);
        tinyVideoSource = connectionFactory.createVideoSource(manualCapturer);
        int[] videoSize = computeTinyVideoSize();
        
        // The resolution comes from computeTinyVideoSize, while the third argument is the same
        // EngineConfig value the main source uses.
        tinyVideoSource.adaptOutputFormat(videoSize[0], videoSize[1], EngineManager.EngineConfig.defaultProfileHeight);
        manualCapturer.startCapture(EngineManager.EngineConfig.defaultProfileWidth, EngineManager.EngineConfig.defaultProfileId, EngineManager.EngineConfig.defaultProfileHeight);
        
        tinyVideoTrack = connectionFactory.createVideoTrack(SettingsStore.getInstance().getValue("blink_uuid")+"v1_tiny", tinyVideoSource);
    }
    
    public void updateTinyVideoFormat(){
        // Does nothing before the tiny source exists, after shutdown has cleared it, or when tiny
        // streams are disabled; otherwise it re-derives the size from the current EngineConfig
        // values.
        if(tinyVideoSource == null || !StreamUtils.tinyStreamEnabled) return;

        int[] videoSize = computeTinyVideoSize();
        tinyVideoSource.adaptOutputFormat(videoSize[0], videoSize[1], EngineManager.EngineConfig.defaultProfileHeight);
    }
    
    // Scales the capture size down to the tiny stream size, aligned to multiples of 16.
    private int[] computeTinyVideoSize(){
        // These defaults are returned when the computation fails.
        int tinyVideoTrackWidth = 144;
        int tinyVideoTrackHeight = 176;
        int[] videoSize = {tinyVideoTrackWidth, tinyVideoTrackHeight};
        try
        {
            // factor is the larger of defaultProfileWidth/176 and defaultProfileId/144, so the
            // dimension with the larger ratio maps onto 176 or 144 and the other shrinks in
            // proportion. For 704 and 256: factor = max(4, 1.78) = 4; 704/4 = 176 gives 11 blocks
            // of 16, and 256/4 = 64 gives 4 blocks, so the result is {64, 176}.
            final double factor = Math.max(StreamUtils.divide(EngineManager.EngineConfig.defaultProfileWidth, tinyVideoTrackHeight),
                    StreamUtils.divide(EngineManager.EngineConfig.defaultProfileId, tinyVideoTrackWidth));
            final double alignment = 16;
            final int w = StreamUtils.toInt(StreamUtils.divide(StreamUtils.divide(EngineManager.EngineConfig.defaultProfileWidth, factor), alignment))*16;
            tinyVideoTrackHeight = w;
            final int h = StreamUtils.toInt(StreamUtils.divide(StreamUtils.divide(EngineManager.EngineConfig.defaultProfileId, factor), alignment))*16;
            tinyVideoTrackWidth = h;
            // Both entries are written only after both sides are computed, so an exception returns
            // the full default pair rather than a mix.
            videoSize[0] = tinyVideoTrackWidth;
            videoSize[1] = tinyVideoTrackHeight;
            Logger.debug(LOG_TAG, "tinyVideoTrackConfig videoHeight=" + EngineManager.EngineConfig.defaultProfileWidth + ",videowidth=" + EngineManager.EngineConfig.defaultProfileId + "\n" + "tinyVideoTrackWidth=" + tinyVideoTrackWidth + ",,tinyVideoTrackHeight="
                    + tinyVideoTrackHeight);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return videoSize;
    }

    public void setAudioEnabled(final boolean enable) {
        // Runs on the executor, and the null check happens there, so a call made before the track
        // exists does nothing.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (audioTrack != null) {
                    audioTrack.setEnabled(enable);
                }
            }
        });
    }

    public void setVideoEnabled(final boolean enable) {
        // As with audio, the check runs on the executor, so a call made while there is no camera
        // track is ignored.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (videoTrack != null) {
                    videoTrack.setEnabled(enable);
                }
            }
        });
    }

    private void initAudioConstraints(){
        // All pairs are mandatory: echoCancellation and the two other echo-cancellation variants
        // are false, while googEchoCancellation, auto gain control, the high-pass filter and noise
        // suppression are true.
        audioConstraints = new MediaConstraints();
        Logger.debug(LOG_TAG, "Disabling audio processing");
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(KEY_ECHO_CANCELLATION, "false"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(KEY_GOOG_ECHO_CANCELLATION, "true"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(KEY_GOOG_ECHO_CANCELLATION2, "false"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(KEY_GOOG_DA_ECHO_CANCELLATION, "false"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(KEY_GOOG_AUTO_GAIN_CONTROL, "true"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(KEY_GOOG_HIGHPASS_FILTER, "true"));
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair(KEY_GOOG_NOISE_SUPPRESSION, "true"));
    }
    
    private void doSwitchCamera() {
        // Needs at least two enumerated cameras and a live capturer; after shutdown cameraCapturer
        // is null, so this returns.
        if (this.cameraCount < 2 || cameraCapturer == null) {
            Logger.error(LOG_TAG,
                    "Failed to switch camera. Video: " + EngineManager.EngineConfig.mirrorLocalVideo + ". Error : " + ". Number of cameras: " + this.cameraCount);
            return; // Fewer than two cameras or no capturer.
        }
        Logger.debug(LOG_TAG, "Switch camera");
        this.cameraCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean bool) {
               if (VideoViewManager.getInstance().getLocalVideoView() != null) {
                   if(bool){
                       VideoViewManager.getInstance().getLocalVideoView().setMirror(true);
                   }
                   else{
                       VideoViewManager.getInstance().getLocalVideoView().setMirror(false);
                   }
               }
            }
            
            @Override
            public void onCameraSwitchError(String string) {
                
            }
        });
    }
    
    public void changeCaptureFormat(final int width, final int height, final int framerate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Executed on the executor rather than on the caller's thread.
                applyCaptureFormat(width, height, framerate);
            }
        });
    }
    
    private void applyCaptureFormat(int width, int height, int framerate) {
        // Refused when EngineConfig.mirrorLocalVideo is true or when there is no capturer.
        if (EngineManager.EngineConfig.mirrorLocalVideo || cameraCapturer == null) {
            Logger.error(LOG_TAG,
                    "Failed to change capture format. Video: " + EngineManager.EngineConfig.mirrorLocalVideo + ". Error : ");
            return;
        }
        Logger.debug(LOG_TAG, "changeCaptureFormat: " + width + "x" + height + "@" + framerate);
        // Only the main source's output is adapted, with height passed before width; the camera
        // keeps its capture format and the tiny source is unchanged.
        videoSource.adaptOutputFormat(height, width, framerate);
    }
    
    
    private void shutdown() {
        try {
            // closed is set before teardown, so a second call returns at once even if the first
            // one threw partway through.
            if(closed) return;
            closed = true;
            Logger.debug(LOG_TAG, "closing BlinkConnectionFactory");
            // Order: capturers stop, subclass connections close, sources are disposed, and the
            // factory that created them is disposed last. An exception in any step skips the
            // remaining steps.
            if (cameraCapturer != null) {
                cameraCapturer.stopCapture();
                cameraCapturer = null;
                Logger.debug(LOG_TAG, "stop videoCapture!");
            }
            
            if (manualCapturer != null) {
                manualCapturer.stopCapture();
                manualCapturer = null;
            }
            
            closeConnections();
            
            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
                Logger.debug(LOG_TAG, "close video source.");
            }
            if (tinyVideoSource != null) {
                // tinyVideoSource is static, so this clears it for every instance.
                tinyVideoSource.dispose();
                tinyVideoSource = null;
            }
            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
                Logger.debug(LOG_TAG, "close audio source.");
            }

            if (connectionFactory != null) {
                connectionFactory.dispose();
                connectionFactory = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from shutdown after capture stops and before the sources are disposed;
     * implementations close whatever connections they hold.
     */
    protected abstract void closeConnections();
    
    @Override
    public void close() {
        shutdown();
    }

    @Override
    public void switchCamera() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                doSwitchCamera();

            }
        });
    }

    @Override
    public void setAudioMuted(boolean enable) {
        // Mute is the inverse of enabled: setAudioMuted(true) disables the audio track.
        setAudioEnabled(!enable);

    }

    @Override
    public void setVideoMuted(boolean enable) {
        // setVideoMuted(true) disables the camera video track, which is also done on the executor.
        setVideoEnabled(!enable);
    }

    public void addStreamInfo(String rid, String pin, long streamCreateTime, int initStreamType) {
        // A repeated rid replaces its earlier record, and the new record also becomes
        // currentStreamInfo.
        currentStreamInfo = new StreamInfo(rid, pin, streamCreateTime, initStreamType);
        streamInfos.put(rid, currentStreamInfo);
    }
    public void removeStream(String rid) {
        // The base version only drops the record; subclasses override it to manage their
        // connections as well.
        streamInfos.remove(rid);
    }
    
    abstract public boolean hasConnection();

    @Override
    public Connection getConnection(String pin) {
        // The base version returns null; subclasses override it with their own lookup.
        return null;
    }
    
    @Override
    public void onNetworkChanged(boolean hasNet) {
    }
    
    public void refreshStream(String rid){
        if (streamInfos == null) {
            return;
        }
        // Only a known rid is refreshed: its record is replaced by a new StreamInfo that keeps the
        // pin and uses the fixed values 2L and 0 for the other fields. Unknown rids are ignored.
        if (streamInfos.containsKey(rid)) {
            StreamInfo si = streamInfos.get(rid);
            StreamInfo newInfo = new StreamInfo(rid, si.getPin(), 2L, 0);
            streamInfos.put(rid, newInfo);
        }
    }
    
    public void startCapture() {
        try {
            if (cameraCapturer != null) {
                // Restarts the camera with the same EngineConfig values used at creation;
                // exceptions are printed and swallowed.
                cameraCapturer.startCapture(EngineManager.EngineConfig.defaultProfileWidth, EngineManager.EngineConfig.defaultProfileId, EngineManager.EngineConfig.defaultProfileHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopCapture() {
        try {
            if (cameraCapturer != null) {
                // Stops the camera without disposing anything, so startCapture can resume it.
                cameraCapturer.stopCapture();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void setStreamPublishing(final boolean addOrRemove){
        executor.execute(new Runnable() {
            
            @Override
            public void run() {
                // Runs on the executor through the subclass's getConnection, and returns quietly
                // when no connection results or when createLocalStreams has not run yet.
                Connection pubConn = getConnection("");
                if(pubConn==null || localStream== null ) return;
                
                pubConn.updateLocalStream(addOrRemove, localStream);
            }
        });
    }
    
    public int startRecording(String path) {
        if (connectionFactory != null) {
            // Delegates to the factory's audio recording; returns 0 when there is no factory, that
            // is before init or after shutdown.
            return connectionFactory.startAudioRecording(path);
        }
        return 0;
    }

    public int stopRecording() {
        if (connectionFactory != null) {
            return connectionFactory.stopAudioRecording();
        }
        return 0;
    }
}
