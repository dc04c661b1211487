/*
 * Keeps a push connection to an MQTT broker and turns incoming messages into system notifications.
 * A start intent, when no client is connected, runs connect on a new thread; connect builds the
 * client from saved settings, registers the message callback, connects and then subscribes. Each
 * payload is parsed as JSON and handed to showNotification, whose tap target comes from afterOpen.
 * onDestroy disconnects a connected client.
 */
package com.sytevia.picmovie.mqtt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.NullUtil;
import com.obnerel.commonsurport.util.SPDataUtil;
import com.market.picmovie.R;
import com.sytevia.picmovie.bean.MqttPushMessage;
import com.sytevia.picmovie.bean.MqttPushMsgBody;
import com.sytevia.picmovie.ui.ActWelcome;
import com.sytevia.picmovie.util.Constants;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 推送服务：以 "MqttService.START" 启动，连上设置里保存的推送服务器（push_ip、push_port、
 * push_username、push_userpwd），订阅以 push_id 为名的主题，把收到的 MqttPushMsgBody 显示为通知。
 */
public class MqttService extends Service {
	public static final String ACTION_START = "MqttService.START";
	private static final String TAG = MqttService.class.getSimpleName();
	private static final String CHANNEL_ID = "push";

	private MqttClient mClient;
	/**
	 * Counts notifications shown by this service instance; each one gets a new id, so they stack
	 * instead of replacing each other.
	 */
	private int mNotifyId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Connects only on an explicit start with no connected client, so repeated starts while
		// connected do nothing; a null intent is ignored.
		if (intent != null && ACTION_START.equals(intent.getAction())
				&& (mClient == null || !mClient.isConnected())) {
			// Connecting blocks on the network, so it runs off the main thread.
			new Thread() {
				@Override
				public void run() {
					connect();
				}
			}.start();
		}
		return START_STICKY;
	}

	/**
	 * synchronized so two start commands cannot build clients at the same time; without both a
	 * server IP and a push id nothing connects.
	 */
	private synchronized void connect() {
		SPDataUtil sp = new SPDataUtil(this);
		String ip = sp.getStringValue(Constants.APP_PUSH_IP);
		String pushId = sp.getStringValue(Constants.APP_PUSH_ID);
		if (NullUtil.isNull(ip) || NullUtil.isNull(pushId)) {
			MLog.w(TAG, "no push server saved");
			return;
		}
		try {
			mClient = new MqttClient("tcp://" + ip + ":" + sp.getIntValue(Constants.APP_PUSH_PORT, 1883),
					pushId, new MemoryPersistence());
			MqttConnectOptions options = new MqttConnectOptions();
			// Clean session means the broker keeps no subscriptions between connections, so
			// subscribe has to follow each connect; keep-alive is 60 seconds.
			options.setCleanSession(true);
			options.setKeepAliveInterval(60);
			String user = sp.getStringValue(Constants.APP_PUSH_USER_NAME);
			// A password is set only together with a user name.
			if (!NullUtil.isNull(user)) {
				options.setUserName(user);
				options.setPassword(sp.getStringValue(Constants.APP_PUSH_USER_PWD).toCharArray());
			}
			mClient.setCallback(new MqttCallback() {
				@Override
				public void connectionLost(Throwable cause) {
					MLog.w(TAG, "connectionLost " + cause);
				}

				@Override
				public void messageArrived(String topic, MqttMessage message) {
					// Payload bytes are decoded with the platform default charset; messages
					// without a messageBody are dropped.
					MqttPushMsgBody body = new Gson().fromJson(
							new String(message.getPayload()), MqttPushMsgBody.class);
					if (body != null && body.messageBody != null) {
						showNotification(body.messageBody);
					}
				}

				@Override
				public void deliveryComplete(IMqttDeliveryToken token) {
				}
			});
			mClient.connect(options);
			// QoS 1 is at-least-once delivery, so the same message may arrive twice and show two
			// notifications.
			mClient.subscribe(pushId, 1);
			MLog.i(TAG, "connected to " + ip + ", topic " + pushId);
		} catch (MqttException e) {
			MLog.e(TAG, "connect " + ip, e);
		}
	}

	private void showNotification(MqttPushMessage msg) {
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Recreating a channel with an existing id makes no second channel, so calling this for
		// every message is harmless.
		nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送",
				NotificationManager.IMPORTANCE_DEFAULT));
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notify_layout);
		views.setTextViewText(R.id.title, msg.title);
		views.setTextViewText(R.id.noti_text, msg.text);
		// Request code mNotifyId + 1 equals the id notify uses next, e.g. first message uses 1 for
		// both, so each notification keeps its own PendingIntent.
		PendingIntent open = PendingIntent.getActivity(this, mNotifyId + 1, afterOpen(msg),
				PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(msg.title)
				.setContentText(msg.text).setTicker(msg.ticker).setCustomContentView(views)
				.setContentIntent(open).setAutoCancel(true).build();
		nm.notify(++mNotifyId, notification);
	}

	/**
	 * 点开通知后做什么：afterAction 为 go_url 时在浏览器打开 actionContent，为 go_activity 时打开
	 * actionContent 所名的界面，其余（go_app）打开应用
	 */
	private Intent afterOpen(MqttPushMessage msg) {
		// go_url or go_activity with empty content, and any other action, fall through to the
		// welcome screen.
		if ("go_url".equals(msg.afterAction) && !NullUtil.isNull(msg.actionContent)) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(msg.actionContent));
		}
		if ("go_activity".equals(msg.afterAction) && !NullUtil.isNull(msg.actionContent)) {
			// The class named in actionContent is looked up inside this app's package.
			return new Intent().setClassName(this, msg.actionContent);
		}
		return new Intent(this, ActWelcome.class);
	}

	@Override
	public void onDestroy() {
		try {
			// Only a connected client is disconnected; failures are logged, not rethrown.
			if (mClient != null && mClient.isConnected()) {
				mClient.disconnect();
			}
		} catch (MqttException e) {
			MLog.w(TAG, "disconnect", e);
		}
		super.onDestroy();
	}
}
