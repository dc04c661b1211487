/*
 * Wraps one JSch SSH connection to upload files over SFTP and to run remote commands. connect
 * opens a password session and, on it, an SFTP channel and an interactive shell channel. Those
 * three fields are shared by the other methods, so connect must succeed before upload, execute,
 * execCmd or executeCmd, and disconnect closes all three. execCmd and executeCmd open a fresh exec
 * channel per call and read its stdout as UTF-8 lines, while execute writes raw bytes to the
 * long-lived shell channel. The list form of upload also unzips each uploaded archive remotely and
 * re-zips the jpg files found in a directory path derived from the file name.
 */
package com.obnerel.commonsurport.ftp;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.obnerel.commonsurport.MLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Properties;

public class SFTPUtils {
	private ChannelSftp sftp;// SFTP通道
	private Session sshSession; // ssh会话
	private Channel shell;

	/**
	 * 连接远程服务器
	 */
	public void connect(String user, String host, String port, String password) throws JSchException {
		printLog("连接远程服务器...");
		JSch jsch = new JSch();
		// Integer.parseInt throws NumberFormatException for a non-numeric port before any network
		// work starts.
		sshSession = jsch.getSession(user, host, Integer.parseInt(port));
		if(sshSession == null){
			printLog("连接远程服务器失败.");
		}else{
			sshSession.setPassword(password);
			Properties sshConfig = new Properties();
			sshConfig.put("StrictHostKeyChecking", "no");
			sshSession.setConfig(sshConfig);
			// Channels can only be opened on a connected session. Each channel then gets a 5000 ms
			// connect timeout.
			sshSession.connect();
			sftp = (ChannelSftp) sshSession.openChannel("sftp");
			sftp.connect(5000);
			shell = sshSession.openChannel("shell");
			shell.connect(5000);
			printLog("连接到 " + host + ":" + port + " 成功.");
		}
		
	}

	/**
	 * 关闭连接
	 */
	public void disconnect() {
		// Each resource is closed only if it is set and still connected. The channels close before
		// the session that carries them.
		if (this.sftp != null) {
			if (this.sftp.isConnected()) {
				this.sftp.disconnect();
			}
		}

		if (this.shell != null) {
			if (this.shell.isConnected()) {
				this.shell.disconnect();
			}
		}

		if (this.sshSession != null) {
			if (this.sshSession.isConnected()) {
				this.sshSession.disconnect();
			}
		}

	}

	/**
	 * 执行相关的命令
	 * 
	 * @Title: execCmd
	 * @param command
	 * @throws JSchException
	 */
	public void execCmd(String command) throws JSchException {
		BufferedReader reader = null;
		Channel channel = null;
		try {
			// A new exec channel is opened for each call, separate from the persistent sftp and
			// shell channels.
			channel = sshSession.openChannel("exec");
			((ChannelExec) channel).setCommand(command);

			// With null stdin the remote command gets no input. Its stderr is copied to this
			// process's System.err instead of the log.
			channel.setInputStream(null);
			((ChannelExec) channel).setErrStream(System.err);

			channel.connect();
			InputStream in = channel.getInputStream();
			reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
			String buf = null;
			// Reading continues until the remote side closes stdout, so this waits for the command
			// to finish, logging each line.
			while ((buf = reader.readLine()) != null) {
				printLog(buf);
			}
		} catch (IOException e) {
			// Failures are printed and not rethrown, so the method returns normally after an
			// error.
			e.printStackTrace();
		} catch (JSchException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void execute(String cmd) {
		try {
			InputStream instream = shell.getInputStream();
			OutputStream outstream = shell.getOutputStream();

			// The command is sent exactly as given, in the platform default charset; the shell
			// needs a trailing newline to run it.
			byte[] tmp = cmd.getBytes();
			outstream.write(tmp);
			outstream.flush();

			// Only output already buffered at this moment is read, so later output is not logged
			// by this call. ISO-8859-1 maps each byte to one char.
			if (instream.available() > 0) {
				byte[] data = new byte[instream.available()];
				int nLen = instream.read(data);

				if (nLen < 0) {
					throw new Exception("network error.");
				}

				String temp = new String(data, 0, nLen, "iso8859-1");
				printLog(temp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传本地文件列表中的文件到远程服务器的指定目录下.
	 * 
	 * 文件上传后执行unzip命令进行文件解压并删除源文件,
	 * 然后进入由文件名按 "_" 拆分得到的多级目录, 把其中的jpg重新压缩为同名zip.
	 * 
	 * @Title: upload
	 * @param filePathList
	 * @param remotePath
	 * @return void
	 * @throws FileNotFoundException
	 * @throws SftpException
	 * @throws JSchException
	 */
	public void upload(List<String> filePathList, String remotePath) throws FileNotFoundException, SftpException, JSchException {

		for (String filePath : filePathList) {
			File file = new File(filePath);
			// Paths that are not regular files, such as directories or missing entries, are
			// skipped without a log line.
			if (file.isFile()) {
				printLog("本地文件 : " + file.getAbsolutePath());
				printLog("上传到服务器目录:" + remotePath);
				// The cd comes first so that put writes the file under remotePath, keeping the
				// local file name.
				sftp.cd(remotePath);
				sftp.put(file.getAbsolutePath(), file.getName());
				printLog("文件上传成功. 文件 : " + file.getPath());
				printLog("解压zip文件并删除源文件:" + file.getName());
				// Drops the last four characters (a ".zip" extension) and splits on "_". For
				// example, "a_b_c.zip" gives a, b, c and remoteVideoPicPath "remotePath/a/b/c/".
				String[] temp = file.getName().substring(0, file.getName().length() - 4).split("_");
				String remoteVideoPicPath = remotePath + "/";
				for (String tmp : temp) {
					remoteVideoPicPath += tmp + "/";
				}
				// One exec command unzips in remotePath, deletes the archive, enters the derived
				// directory and zips its jpg files under the original name. *.jpg stays unquoted
				// so the remote shell expands the glob.
				execCmd("cd " + shellQuote(remotePath) + ";" + "unzip -q " + shellQuote(file.getName()) + ";" + "rm -rf " + shellQuote(file.getName()) + ";"
						+ "cd " + shellQuote(remoteVideoPicPath) + "; " + "zip -r -q " + shellQuote(file.getName()) + " *.jpg; " + "\n");
				printLog("解压zip文件并删除源文件OK.");
			}
		}
	}

	// 用单引号包裹参数, 防止路径或文件名被 shell 解释
	private static String shellQuote(String arg) {
		// Each embedded ' becomes '\'' (close, escaped quote, reopen), e.g. it's becomes
		// 'it'\''s'. String.valueOf turns null into the text null.
		return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
	}
	
	/**
	 * 上传文件到远程服务器.
	 * @Title: upload
	 * @param file
	 * @param remotePath
	 * @return boolean 成功失败都要有返回
	 */
	public boolean upload(File file, String remotePath) {
		// Returns false when file is not a regular file or when cd or put throws; only a message
		// is logged, not the exception.
		boolean status = false;
		if (file.isFile()) {
			MLog.d("上传本地文件:{}" + file.getAbsolutePath() + " 到 远程目录:{}" + remotePath);
			try {
				sftp.cd(remotePath);
				sftp.put(file.getAbsolutePath(), file.getName());
			} catch (Exception e) {
				MLog.d("上传文件失败.");
				return status;
			}
			MLog.d("文件上传成功.");
			status = true;
		}
		return status;
	}

	/**
	 * 执行相关的命令, 执行完毕后返回执行結果
	 * 
	 * @Title: executeCmd
	 * @param command
	 * @return String
	 * @throws JSchException
	 */
	public String executeCmd(String command) throws JSchException {
		// Same exec flow as execCmd, but the output is collected. Lines are appended without
		// separators, so output "a\nb" comes back as "ab".
		BufferedReader reader = null;
		Channel channel = null;
		StringBuilder result = new StringBuilder(); 
		try {
			channel = sshSession.openChannel("exec");
			((ChannelExec) channel).setCommand(command);

			channel.setInputStream(null);
			((ChannelExec) channel).setErrStream(System.err);

			channel.connect();
			InputStream in = channel.getInputStream();
			reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
			String buf = null;
			while ((buf = reader.readLine()) != null) {
				result.append(buf);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSchException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Returns whatever was read before any failure, or an empty string if nothing was read.
		return result.toString();
	}

	
	private void printLog(String log) {
		MLog.d(log);
	}
}
