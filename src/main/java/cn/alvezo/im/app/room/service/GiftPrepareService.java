/*
 * Bound service that downloads gift animation files ahead of use. On creation it subscribes to the
 * view model's gift-list result and starts polling on its own Handler, where each MSG_CHECK
 * requests the list again, up to four times, skipping while downloads run. A fetched list newer
 * than the saved one has its missing effects downloaded on an IO thread into the svga directory;
 * the updated list is then saved through RoomProvider and MSG_CHECK is sent to the client
 * Messenger, which a client supplies by messaging the binder from onBind.
 */
package cn.alvezo.im.app.room.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.rong.imlib.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

/**
 * 预先下载礼物svga动画的Service
 */
public class GiftPrepareService extends Service implements Handler.Callback {


	private Handler handler = new Handler(this);

	private RoomViewModel viewModel;

	private RoomProvider roomProvider;

	/**
	 * True from the start of a download run until its result reaches the main thread; while set,
	 * polling starts no new list request.
	 */
	private boolean preparing;

	private int retryCount = 0;


	public static final int MSG_CHECK = 1;


	@SuppressLint("HandlerLeak")
	private Messenger messenger = new Messenger(new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The sender's replyTo becomes the target for later completion notices, replacing any
			// earlier client.
			clientMessenger = msg.replyTo;

			// A client sending MSG_CHECK asks the service to stop; any other code only registers
			// the client. Either way a MSG_CHECK reply goes back.
			if (msg.what == MSG_CHECK) {
				stopSelf();
			}

			try {
				Message check = new Message();
				check.what = MSG_CHECK;
				clientMessenger.send(check);
			} catch (Exception ignored) {
			}
		}
	});
	private Disposable pollDisposable;

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		viewModel = new RoomViewModel()
				.init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
		roomProvider = (RoomProvider) Router.getInstance().build("roomV2/provider/room").navigation();

		requestGiftList();
		handler.sendEmptyMessage(MSG_CHECK);
	}

	private void requestGiftList() {
		viewModel.getGiftListResult().observeAlways(new BeanPresenter<RoomGiftListBean>(null) {

			@Override
			protected void onSuccess(RoomGiftListBean giftList) {
				RoomGiftListBean cached = roomProvider.loadGiftList(GiftPrepareService.this);
				// Only a strictly newer version is downloaded: saved version 3 against fetched 3
				// stops here, fetched 4 goes on.
				if (cached != null && cached.version >= giftList.version) {
					return;
				}

				prepareGifts(giftList);
			}
			
			@Override
			protected void onError(StatusInfo statusInfo) {
				if (statusInfo == null || !statusInfo.isSuccess()) {
					// A failed load schedules another check one second later, which counts toward
					// the five-check limit.
					handler.sendEmptyMessageDelayed(MSG_CHECK, 1000);
				}
			}
		});
	}

	@SuppressLint("CheckResult")
	private void prepareGifts(final RoomGiftListBean giftList) {
		// Nothing to do when every gift is already recorded as cached, for example 12 cached ids
		// for 12 gifts.
		if (giftList.cachedIds.size() == giftList.gifts.size()) {
			return;
		}

		preparing = true;

		// Gifts are processed one after another on an IO thread and the collected list is
		// delivered on the main thread, where preparing is cleared and the client notified.
		Observable.fromArray(giftList.gifts.toArray(new RoomGiftItemBean[0]))
				.map(new io.reactivex.functions.Function<RoomGiftItemBean, RoomGiftItemBean>() {
					@Override
					public RoomGiftItemBean apply(RoomGiftItemBean bean) throws Exception {
						// init temp file
						File tempFile = new File(getSvgaDir(GiftPrepareService.this),
								MD5.encrypt(bean.effectUrl) + "_temp");
						// Both names come from the MD5 of the effect URL, so one URL maps to one
						// file; data goes to the _temp name first so an interrupted copy is left
						// there rather than under the .svga name.
						File nativeFile = new File(getSvgaDir(GiftPrepareService.this),
								MD5.encrypt(bean.effectUrl) + ".svga");

						// url empty or native file exist, do nothing
						if (StringUtils.isEmpty(bean.effectUrl)
								|| (bean.selected && nativeFile.exists())) {
							return bean;
						}

						// download
						Request request = new Request.Builder()
								.url(bean.effectUrl)
								.build();

						Response response;
						try {
							response = new OkHttpClient.Builder().build()
									.newCall(request)
									.execute();
						} catch (IOException e) {
							e.printStackTrace();
							return bean;
						}

						ResponseBody body = response.body();

						// response body null or error status, do nothing
						if (body == null || !response.isSuccessful()) {
							response.close();
							return bean;
						}

						InputStream inputStream = null;
						FileOutputStream outputStream = null;
						try {
							// read bytes to temp file
							inputStream = body.byteStream();
							outputStream = new FileOutputStream(tempFile);

							byte[] bytes = new byte[2048];
							int read;
							while ((read = inputStream.read(bytes)) != -1) {
								outputStream.write(bytes, 0, read);
							}
							outputStream.flush();

							// read bytes finished, rename temp file name to regular name
							nativeFile.deleteOnExit();
							tempFile.renameTo(nativeFile);

							// Reached only after the whole body has been copied; marks the gift
							// selected and records its id, which the size check above compares
							// with the gift count.
							bean.selected = true;
							giftList.cachedIds.add(bean.giftId);
						} catch (Exception e) {
							e.printStackTrace();
							tempFile.deleteOnExit();
						} finally {
							// close resources
							if (inputStream != null) {
								try {
									inputStream.close();
								} catch (IOException ignored) {
								}
							}
							if (outputStream != null) {
								try {
									outputStream.close();
								} catch (IOException ignored) {
								}
							}
							response.close();
						}

						return bean;
					}
				})
				.toList()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new SingleObserver<List<RoomGiftItemBean>>() {

					@Override
					public void onSubscribe(Disposable d) {
						prepareDisposable = d;
					}

					@Override
					public void onSuccess(List<RoomGiftItemBean> value) {
						// Success and error do the same: clear the flag, save the list with
						// whatever gifts were marked so far, and notify the client; with no client
						// yet, clientMessenger is null and the failed send is ignored.
						preparing = false;

						roomProvider.saveGiftList(GiftPrepareService.this, giftList);

						try {
							Message check = new Message();
							check.what = MSG_CHECK;
							clientMessenger.send(check);
						} catch (Exception ignored) {
						}
					}

					@Override
					public void onError(Throwable e) {
						preparing = false;
						roomProvider.saveGiftList(GiftPrepareService.this, giftList);

						try {
							Message check = new Message();
							check.what = MSG_CHECK;
							clientMessenger.send(check);
						} catch (Exception ignored) {
						}
					}
				});
	}

	public static String getSvgaDir(Context context) {
		File svgaDir;
		// Prefers the app's external Pictures directory and falls back to internal files when it
		// is missing or not writable; callers get the path of an svga subfolder created if needed.
		File outerDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (outerDir == null || !outerDir.canWrite()) {
			svgaDir = context.getFilesDir();
		} else {
			svgaDir = outerDir;
		}

		svgaDir = new File(svgaDir, "/svga");
		svgaDir.mkdirs();
		return svgaDir.getAbsolutePath();
	}

	private Disposable prepareDisposable;

	private Messenger clientMessenger;

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == MSG_CHECK) {
			// 轮询五次后不再轮询
			retryCount++;
			if (retryCount >= 5) {
				return true;
			}


			// 如果礼物轮询的request还处于运行状态，则将其关闭
			if (pollDisposable != null) {
				// Cancels the previous list request before a new one can start, so at most one
				// poll is in flight.
				pollDisposable.dispose();
			}

			// 如果正在下载礼物的动画，那么停止轮询
			if (preparing) {
				return true;
			}
			// 创建礼物轮询的request
			pollDisposable = viewModel.loadGiftList();
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (prepareDisposable != null) {
			prepareDisposable.dispose();
		}
	}
}
