/*
 * Tests SFTPUtils against an embedded SSH server started on the loopback address for each test.
 * setUp creates a temporary remote folder, a generated host key beside it, a password check for
 * one user, and SFTP, exec and shell support; tearDown disconnects the client and stops the
 * server. The tests cover an upload, a command whose output is read back, commands sent to an
 * interactive shell, and refusal of a wrong password.
 */
package com.obnerel.commonsurport.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jcraft.jsch.JSchException;
import com.sytevia.picmovie.AppDriver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.InteractiveProcessShellFactory;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SFTP helper against a real SSH server on this machine (Apache MINA SSHD, password login). */
@RunWith(RobolectricTestRunner.class)
public class SFTPUtilsTest {
	private SshServer sshd;
	private File remote;
	private final SFTPUtils sftp = new SFTPUtils();

	@Before
	public void setUp() throws Exception {
		remote = Files.createTempDirectory("remote").toFile();
		sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		// Port 0 lets the system pick a free port; port() reads the port actually bound after
		// start.
		sshd.setPort(0);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(
				new File(remote.getParentFile(), remote.getName() + ".hostkey").toPath()));
		// Only the one fixed user and password pair is accepted; anything else fails
		// authentication.
		sshd.setPasswordAuthenticator((user, password, session) -> "deploy".equals(user) && "s3cret".equals(password));
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		// Exec requests and shell sessions run as real processes on this machine, so the commands
		// in the tests really run.
		sshd.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
		sshd.setShellFactory(InteractiveProcessShellFactory.INSTANCE);
		sshd.start();
	}

	@After
	public void tearDown() throws Exception {
		// The client is disconnected first, then the server is stopped at once.
		sftp.disconnect();
		sshd.stop(true);
	}

	private String port() {
		return String.valueOf(sshd.getPort());
	}

	private File local(String name, String text) throws Exception {
		File file = new File(Files.createTempDirectory("local").toFile(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void aFileIsUploadedToTheRemoteFolder() throws Exception {
		sftp.connect("deploy", "127.0.0.1", port(), "s3cret");
		// Non-ASCII text checks that the content arrives byte for byte as UTF-8.
		assertTrue(sftp.upload(local("a.txt", "第一集"), remote.getPath()));
		assertEquals("第一集", new String(Files.readAllBytes(new File(remote, "a.txt").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void aCommandRunsOnTheServerAndItsOutputComesBack() throws Exception {
		Files.write(new File(remote, "b.txt").toPath(), new byte[0]);
		sftp.connect("deploy", "127.0.0.1", port(), "s3cret");
		// The folder holds only b.txt, so an exact match also means the returned output has no
		// trailing newline.
		assertEquals("b.txt", sftp.executeCmd("ls " + remote.getPath()));
	}

	@Test
	public void eachCommandSentToTheShellRuns() throws Exception {
		sftp.connect("deploy", "127.0.0.1", port(), "s3cret");
		// Each command ends in a newline so the shell runs it; the files appear later, which is
		// why the test waits for both.
		sftp.execute("touch " + new File(remote, "one").getPath() + "\n");
		sftp.execute("touch " + new File(remote, "two").getPath() + "\n");
		AppDriver.waitUntil("both files made", () -> new File(remote, "one").exists()
				&& new File(remote, "two").exists());
	}

	@Test
	public void aWrongPasswordIsRefused() {
		try {
			sftp.connect("deploy", "127.0.0.1", port(), "wrong");
			fail("connected with a wrong password");
		} catch (JSchException e) {
			// JSch reports a rejected login with a message beginning "Auth fail".
			assertTrue(e.getMessage(), e.getMessage().startsWith("Auth fail"));
		}
	}
}
