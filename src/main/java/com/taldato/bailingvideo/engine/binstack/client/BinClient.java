/*
 * Holds a client that opens a QUIC or TCP connection, chosen by the engine's transport setting,
 * and creates calls on it. A primary and an alt instance are created lazily. Each create resets
 * the shared thread pool to poolSize and replaces the earlier instance, and release shuts the pool
 * down. Static fields configure logging, pool size and crash report naming, and
 * installCrashHandler writes uncaught exceptions to a file before exiting.
 */
package com.taldato.bailingvideo.engine.binstack.client;

import com.taldato.bailingvideo.SdkOptions;
import com.taldato.bailingvideo.engine.binstack.call.Call;
import com.taldato.bailingvideo.engine.binstack.call.CallListener;
import com.taldato.bailingvideo.engine.binstack.client.socket.ConnectionClient;
import com.taldato.bailingvideo.engine.binstack.client.socket.QuicSocket;
import com.taldato.bailingvideo.engine.binstack.client.socket.SocketConfig;
import com.taldato.bailingvideo.engine.binstack.client.socket.SocketHandler;
import com.taldato.bailingvideo.engine.binstack.client.socket.SocketListener;
import com.taldato.bailingvideo.engine.binstack.client.socket.TcpSocket;
import com.taldato.bailingvideo.engine.binstack.client.socket.ThreadPool;
import com.taldato.bailingvideo.engine.context.EngineContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BinClient {
	public static String crashDir = null;
	public static String appVersion = null;
	public static String deviceName = null;
	public static String channel = null;
	public static String crashPrefix = null;

	private static Logger logger = null;
	/**
	 * Read only when create or createAlt runs, so setPoolSize must be called before them to take
	 * effect.
	 */
	private static int poolSize = 6; // 线程池大小，默认值6
	private static int connectTimeout = 10000;
	private static boolean initialized = false;
	private static BinClient instance = null;
	private static BinClient altInstance = null;;

	/**
	 * Every call builds a new client and overwrites instance, so callers that kept a reference
	 * still hold the old object.
	 */
	public synchronized static BinClient create() {
		initialized = true;
		ThreadPool.init(poolSize);

		instance = new BinClient();

		return instance;
	}

	public synchronized static BinClient createAlt() {
		initialized = true;
		ThreadPool.init(poolSize);

		altInstance = new BinClient();

		return altInstance;
	}

	public static BinClient getInstance() {
		if (instance == null) {
			create();
		}
		return instance;
	}

	public static BinClient getAltInstance() {
		if (altInstance == null) {
			createAlt();
		}
		return altInstance;
	}

	public synchronized static void release() {
		initialized = false;
		ThreadPool.shutdown();
	}

	public static boolean isInitialized() {
		return initialized;
	}

	private ConnectionClient socket;
	private X509Certificate certificate;

	private BinClient() {
		com.taldato.bailingvideo.engine.binstack.call.message.MessageRegistry.init();
	}

	private void connectInternal(String ip, int port, int timeout, SocketConfig config, SocketHandler handler, SocketListener listener) {
		com.taldato.bailingvideo.engine.binstack.util.LogUtil.info("BinClient", " try to connect!");
		// An existing socket that is connected or still connecting is kept, so repeated connect
		// calls do not open a second connection.
		if (socket != null && (socket.isConnected() || socket.isConnecting())) {
			com.taldato.bailingvideo.engine.binstack.util.LogUtil.debug("BinClient", "socket!=null,");
			return;
		}

		// 关闭旧连接遗留的会话
		if (socket != null && socket.getSession() != null) {
			// A socket that dropped on its own may still hold a session; it is closed here so it
			// does not outlive the socket being replaced.
			socket.getSession().close();
		}

		// The socket type follows EngineContext.instance.transport at each connect, so changing
		// that setting affects only later connections.
		if (EngineContext.instance.transport == SdkOptions.RegionDialog.QUIC) {
			socket = new QuicSocket(config, handler, listener);
			com.taldato.bailingvideo.engine.binstack.util.LogUtil.debug("BinClient", "QuicSocket-------------------------");
		} else if (EngineContext.instance.transport == SdkOptions.RegionDialog.TCP) {
			socket = new TcpSocket(config, handler, listener);
			com.taldato.bailingvideo.engine.binstack.util.LogUtil.debug("BinClient", "TcpSocket-------------------------");
		}

		socket.connect(ip, port, timeout);
	}

	public void connect(String ip, int port, SocketConfig config, SocketHandler handler, SocketListener listener) {
		connectInternal(ip, port, connectTimeout, config, handler, listener);
	}

	public static Logger getLogger() {
		return logger;
	}

	public static void setLogger(Logger logger) {
		BinClient.logger = logger;
	}

	public static void setPoolSize(int poolSize) {
		BinClient.poolSize = poolSize;
	}

	/**
	 * Only a local disconnect (remotely false) calls notifyDisconnect before close; the socket
	 * reference is cleared in every case, so a later connect builds a new socket.
	 */
	public void disconnect(boolean remotely) {
		if (socket != null && (socket.isConnecting() || socket.isConnected())) {
			if (!remotely) {
				socket.notifyDisconnect();
			}
			socket.close();
		}

		socket = null;
	}

	public boolean isConnected() {
		return socket == null ? false : socket.isConnected();
	}

	public boolean isConnecting() {
		return socket == null ? false : socket.isConnecting();
	}

	public Call send(com.taldato.bailingvideo.engine.binstack.call.message.MessageRequest req, CallListener callback) {
		// The call is built on the session while the socket reports connecting or connected. In any
		// other state, including no socket, Call.create is used instead.
		return socket != null && (socket.isConnecting() || socket.isConnected()) ? socket.getSession().createCall(req, callback) : Call.create(req, callback);
	}

	/**
	 * True only when there is no socket, or when the socket is neither connected nor connecting.
	 */
	public boolean isDisconnected() {
		if (isConnected()) {
			return false;
		}

		return !isConnecting();
	}

	public static void installCrashHandler() {
		// The handler is set only on the calling thread, so exceptions on other threads are not
		// caught here.
		Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(final Thread thread, final Throwable ex) {
				ex.printStackTrace();

				if (crashDir != null) {
					File f = new File(crashDir);
					if (!f.exists()) {
						f.mkdirs();
					}

					String timeFormat = (new SimpleDateFormat("yyyy-MM-dd HH-mm-ss")).format(new Date(System.currentTimeMillis()));
					// The file name joins crashDir, "android_", appVersion, deviceName, channel
					// and the timestamp with underscores and ends in ".crash"; any null field
					// appears as the text "null".
					String fn = crashDir + "/android_" + appVersion + "_" + deviceName + "_" + channel + "_" + timeFormat + ".crash";
					f = new File(fn);
					if (!f.exists()) {
						try {
							f.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					PrintWriter out = null;
					try {
						out = new PrintWriter(fn);
					} catch (FileNotFoundException e1) {
						// If the file cannot be opened, the process exits without writing a
						// report.
						System.exit(0);
						return;
					}

					String str = String.format("crashed by uncaught exception at CMCoreService" + timeFormat + ", version is " + appVersion + ", thread: %s\r\n", thread.getName());
					out.write(crashPrefix + str);
					ex.printStackTrace(out);
					out.flush();
					out.close();
				}

				// The process exits with status 0 after every uncaught exception, whether or not
				// crashDir is set.
				System.exit(0);
			}
		});
	}

	public ConnectionClient getSocket() {
		return socket;
	}

}
