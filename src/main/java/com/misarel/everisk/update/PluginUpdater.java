package com.misarel.everisk.update;

import com.misarel.everisk.config.ServerConfig;
import com.misarel.everisk.util.ErrorReporter;
import com.misarel.everisk.util.HttpClient;
import com.misarel.everisk.util.Logger;
import com.misarel.everisk.loader.LibProc;
import com.misarel.everisk.loader.Plugin;
import com.misarel.everisk.loader.PluginManager;

import java.io.ByteArrayInputStream;

public class PluginUpdater {
	public boolean updatePlugin(Plugin plugin) {
		HttpClient httpClient = new HttpClient();
		try {
			Logger.d("start using standard interface to update plugins.");
			int noUpdate = 3;
			if ((plugin.confMD5CRC) && (plugin.dexMD5CRC) && (plugin.soMD5CRC)) {
				while (!PluginManager.myInstance().lastVersionToOld()) {
					if (noUpdate-- <= 1) {
						break;
					}
				}
			}
			Logger.d("Conf-URL:[" + ServerConfig.getConfUrl() + "].");
			String[] urls = ServerConfig.getConfUrl().split(";");
			for (String url1 : urls) {
				httpClient.request(url1 + "/plugin" + "/" + "00" + "/loader/configure", null, 30000);
				if ((httpClient.statusCode == 200) && (httpClient.body != null)) {
					break;
				}
			}
			if ((httpClient.statusCode == 200) && (httpClient.body != null)) {
				String json = new String(httpClient.body);
				if (PluginManager.myInstance().loadRemoteConfig(LibProc.myInstance().userContext, plugin, json)) {
					boolean isDownloadSuccess = true;
					for (String url : plugin.downloadUrl) {
						String staticDStubUrl = url + "00" + "/java" + "/" + plugin.jVer + "/RiskStub";
						ServerConfig.stubUrls.add(new String(staticDStubUrl));
						httpClient.body = null;
						if (!plugin.pluginCheckJar(plugin.dexFile)) {
							httpClient.request(staticDStubUrl, null, 30000);
							if ((httpClient.statusCode != 200) || (httpClient.body == null)) {
								continue;
							}
							isDownloadSuccess = ErrorReporter.saveToFile(new ByteArrayInputStream(
									httpClient.body), plugin.dexFile);
							if (!isDownloadSuccess) {
								break;
							}
							if (plugin.pluginCheckJar(plugin.dexFile)) {
								plugin.dexMD5CRC = true;
							} else {
								continue;
							}
						}
						httpClient.body = null;

						String staticSStubUrl = url + "00" + "/so" + "/" + plugin.cVer + "/" + plugin.platformABI
								+ "/RiskStub";
						if (plugin.pluginCheckSo(plugin.soFile)) {
							break;
						}
						httpClient.request(staticSStubUrl, null, 30000);
						if ((httpClient.statusCode == 200) && (httpClient.body != null)) {
							isDownloadSuccess = ErrorReporter.saveToFile(new ByteArrayInputStream(
									httpClient.body), plugin.soFile);
							if (!isDownloadSuccess) {
								break;
							}
							if (plugin.pluginCheckSo(plugin.soFile)) {
								plugin.soMD5CRC = true;
								break;
							}
						}
					}
					isDownloadSuccess = isDownloadSuccess && plugin.pluginCheckJar(plugin.dexFile)
							&& plugin.pluginCheckSo(plugin.soFile);
					if (isDownloadSuccess) {
						plugin.isUse = true;
					}
					boolean bool1 = isDownloadSuccess;

					return bool1;
				}
				return false;
			}
			return false;
		} catch (Exception e) {
			Logger.e(e);
			Logger.d("using customized interface to update plugins failure.");
		}
		return false;
	}

}
