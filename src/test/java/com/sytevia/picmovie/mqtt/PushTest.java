/*
 * Runs the push service on a real mosquitto broker, which the test starts on a free local port
 * with password login. The stub server's seed is changed to give the app that port and a password,
 * and the splash starts the service. The test then runs the service by hand, because Robolectric
 * only records started services. One test publishes to the device's topic and reads the
 * notification that results. The other gives a wrong password and checks that the client stays
 * unconnected and no notification appears.
 */
package com.sytevia.picmovie.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obnerel.commonsurport.util.SPDataUtil;
import com.sytevia.picmovie.AppDriver;
import com.sytevia.picmovie.StubServerRule;
import com.sytevia.picmovie.ui.ActIntroduce;
import com.sytevia.picmovie.ui.ActWelcome;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** The push service, started by the splash, on a real MQTT broker (Debian's mosquitto) on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * The one account the broker accepts; the test publisher also logs in with it.
	 */
	private static final String USER = "picmovie";
	private static final String PASSWORD = "push-secret";
	@Rule
	public final StubServerRule stub = new StubServerRule();
	private Process broker;
	private int port;
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Port 0 asks the system for a free port. The socket is closed before the broker binds
		// that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		startBroker();
	}

	@After
	public void tearDown() {
		// Stops the broker process started in setUp.
		broker.destroy();
	}

	/** mosquitto on the port, taking only the user and password the stub server hands out. */
	private void startBroker() throws Exception {
		File dir = Files.createTempDirectory("broker").toFile();
		File passwords = new File(dir, "passwd");
		// Creates a password file holding this one user; waitFor makes sure the file exists before
		// the broker reads it.
		new ProcessBuilder("mosquitto_passwd", "-b", "-c", passwords.getPath(), USER, PASSWORD)
				.inheritIO().start().waitFor();
		File conf = new File(dir, "mosquitto.conf");
		// The broker listens only on the loopback address at the chosen port, refuses logins
		// without a user, checks the password file and keeps no messages on disk.
		Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous false\n"
				+ "password_file " + passwords + "\nuser root\npersistence false\n")
				.getBytes(StandardCharsets.UTF_8));
		// Uses the absolute path when it exists; otherwise the command is looked up on the PATH.
		String exe = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
		broker = new ProcessBuilder(exe, "-c", conf.getPath()).inheritIO().start();
		// The broker starts on its own, so the test polls until a TCP connect to the port
		// succeeds.
		AppDriver.waitUntil("the broker listening", () -> {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		});
	}

	/** The splash as the launcher starts it, and the push service it starts, run as the system runs it. */
	private MqttService startFromSplash(String password) throws Exception {
		// A copy of the seed where the push section names the broker's port and the given
		// password. The app learns both from the stub server.
		stub.serve(AppDriver.seed(seed -> {
			seed.getAsJsonObject("push").addProperty("port", port);
			seed.getAsJsonObject("push").addProperty("password", password);
		}));
		ActWelcome welcome = AppDriver.start(ActWelcome.class, null);
		// The splash starts the service from a background step, so the test waits until
		// Robolectric records a started service.
		AppDriver.waitUntil("the push service started", () -> shadowOf(app).peekNextStartedService() != null);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals("MqttService.START", start.getAction());
		// Robolectric only records the start, so the test builds the service with that intent and
		// runs onCreate and then onStartCommand, with flags 0 and start id 1.
		ServiceController<MqttService> service = Robolectric.buildService(MqttService.class, start).create();
		service.startCommand(0, 1);
		// Moves the splash's 3 s timer on so it opens its next screen.
		AppDriver.advance(Duration.ofSeconds(3));
		// a first start goes on to the guide, and from it home
		assertEquals(ActIntroduce.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		return service.get();
	}

	private void publish(String topic, String json) throws MqttException {
		MqttClient client = new MqttClient("tcp://127.0.0.1:" + port, "test-publisher", new MemoryPersistence());
		MqttConnectOptions options = new MqttConnectOptions();
		options.setUserName(USER);
		options.setPassword(PASSWORD.toCharArray());
		client.connect(options);
		// The message is sent with QoS 1 and the retain flag, so the broker keeps it and delivers
		// it even if the service subscribes after the publish.
		client.publish(topic, json.getBytes(StandardCharsets.UTF_8), 1, true);
		client.disconnect();
		client.close();
	}

	@Test
	public void aMessagePublishedToTheDevicesTopicShowsAsANotification() throws Exception {
		MqttService service = startFromSplash(PASSWORD);
		// The service subscribes to the push id the app saved in preferences, so the message is
		// published there.
		String topic = new SPDataUtil(app).getStringValue("push_id");
		assertTrue(topic.startsWith("push-"));
		publish(topic, "{\"displayType\":\"notification\",\"messageBody\":{\"title\":\"新片上线\","
				+ "\"text\":\"山城往事第2集已更新\",\"ticker\":\"新片\",\"afterAction\":\"go_url\","
				+ "\"actionContent\":\"http://m.movie.example/detail.php?videoId=103\"}}");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		AppDriver.waitUntil("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("新片上线", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("山城往事第2集已更新", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("新片", shown.tickerText.toString());
		// The notification's tap intent carries the actionContent URL as its data.
		assertEquals("http://m.movie.example/detail.php?videoId=103",
				shadowOf(shown.contentIntent).getSavedIntent().getDataString());
		// Ends the service so its client does not outlive the test.
		service.onDestroy();
	}

	@Test
	public void aRefusedPasswordLeavesTheServiceUnconnectedAndTheAppRunning() throws Exception {
		MqttService service = startFromSplash("wrong");
		// The service sets mClient once it has tried to connect, even when the login is refused.
		AppDriver.waitUntil("the connect tried", () -> ReflectionHelpers.getField(service, "mClient") != null);
		synchronized (service) {
			MqttClient client = ReflectionHelpers.getField(service, "mClient");
			assertFalse(client.isConnected());
		}
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// With the login refused, no message arrives, so nothing is notified.
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}
}
