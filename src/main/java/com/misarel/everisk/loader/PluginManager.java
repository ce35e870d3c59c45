package com.misarel.everisk.loader;

import android.content.Context;
import android.os.Build;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.callback.Callback;
import com.misarel.everisk.config.ServerConfig;
import com.misarel.everisk.update.AlternateUpdater;
import com.misarel.everisk.update.DefaultUpdater;
import com.misarel.everisk.util.ElfParser;
import com.misarel.everisk.util.ErrorReporter;
import com.misarel.everisk.util.HttpClient;
import com.misarel.everisk.util.Logger;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

public class PluginManager{

    private static PluginManager myInstance;

    public static final String RISK_STUB_CONFIG = "configure";
    public static final String RISK_LOADER_SO = "libLoaderRiskStub.so";
    private static int S_WAITTIME = 10;// 10S
    private static int S_WAITTIME_MAX = 15 * 60;// 15M
    private Plugin pluginA = new Plugin("A");
    private Plugin pluginB = new Plugin("B");
    private static String RISK_STUB_START_CLASS = "com.misarel.everisk.Agent";
    private static String RISK_STUB_START_METHOD = "init";
    public Callback encrypt = null;
    public boolean pluginUpdate = true;
    public boolean pluginDebug = false;
    private static final String RISK_STUB_DIR = ".RiskStub";
    public static int agentID = 38183;
    public static int agentID_ORG = 34087;
    private DexClassLoader ClassLoader = null;

    private PluginManager() {
    }

    public String getABI(String dir) {
        String abi = Build.CPU_ABI;
        try {
            Logger.debug("home:[" + dir + "] mobile phone default CPU_ABI:" + abi);
            File home = new File(dir);
            File libFile;
            if (!home.exists()) {
                Logger.warn("location:[" + dir + "] is not exist.");
                try {
                    // find the loaded library in the memory maps of this process
                    BufferedReader reader = new BufferedReader(new FileReader(new File("/proc/"
                            + android.os.Process.myPid() + "/maps")));
                    String line;
                    while (true) {
                        line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        if (line.contains(RISK_LOADER_SO) || line.contains(Plugin.SO_FILE_NAME)) {
                            Logger.debug(line);
                            break;
                        }
                    }
                    reader.close();
                    String[] parts = line.split(" ");
                    libFile = new File(parts[parts.length - 1]);
                } catch (Exception e) {
                    ErrorReporter.report(5, "read maps file failure,stack:[" + e.getMessage() + "]");
                    libFile = null;
                }
            } else {
                libFile = new File(dir + File.separator + RISK_LOADER_SO);
                if (!libFile.exists()) {
                    libFile = new File(dir + File.separator + Plugin.SO_FILE_NAME);
                    if (!libFile.exists()) {
                        Logger.debug("ignore to scan everisk so library\uff0cstart to scan other so library.");
                        File[] files = home.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getName().endsWith(".so")) {
                                libFile = new File(files[i].getPath());
                                break;
                            }
                        }
                    }
                }
            }
            if (!libFile.exists()) {
                return abi;
            }
            ElfParser elf = new ElfParser(libFile);
            // ELF e_machine values
            int machine = elf.getHeader().getMachine();
            switch (machine) {
                case 3:
                    abi = "x86";
                    break;
                case 8:
                    if (elf.getHeader().is64Bit()) {
                        abi = "mips64";
                    } else {
                        abi = "mips";
                    }
                    break;
                case 40:
                    // ARM: keep the default ABI
                    break;
                case 62:
                    abi = "x86_64";
                    break;
                case 183:
                    abi = "arm64-v8a";
                    break;
                default:
                    break;
            }
            Logger.debug("[" + libFile.getAbsolutePath() + "] CPU_ABI:[" + abi + "].");
            return abi;
        } catch (Exception e) {
            Logger.error(e);
            Logger.debug("default CPU_ABI:[" + abi + "].");
            return abi;
        }
    }

    public Plugin updatePlugin(Plugin plugin) {
        HttpClient comm = new HttpClient();
        int waitTime = 0;
        while (true) {
            waitTime += S_WAITTIME;
            int maxWait = S_WAITTIME_MAX;
            if (waitTime > maxWait) {
                waitTime = maxWait;
            }
            if (waitTime > S_WAITTIME) {
                Logger.info("network not connect. waitTime:" + waitTime + "second.");
            }
            if (!comm.isNetworkAvailable()) {
                ErrorReporter.backoff(waitTime);
                continue;
            }
            if (AlternateUpdater.isSupported()) {
                if (!new AlternateUpdater().update(plugin)) {
                    ErrorReporter.backoff(waitTime);
                    continue;
                }
            } else if (!new DefaultUpdater().update(plugin)) {
                ErrorReporter.backoff(waitTime);
                continue;
            }
            break;
        }
        Logger.debug("update plugins successfully, update info details:" + plugin.toString());
        return plugin;
    }

    public synchronized static PluginManager myInstance() {
        return (PluginManager) JniLib1512723589.cL(new Object[]{75});
    }

    public boolean checkLocalPlugin(final Context appContext, Plugin targetPlugin) {
        return JniLib1512723589.cZ(new Object[]{this, appContext, targetPlugin, 65});
    }

    public Plugin debugLocalPlugin(final Context appContext) {
        return (Plugin) JniLib1512723589.cL(new Object[]{this, appContext, 66});
    }

    public Plugin getAvailablePlugin() {
        return (Plugin) JniLib1512723589.cL(new Object[]{this, 67});
    }

    public boolean isUpdatePlugin() {
        return JniLib1512723589.cZ(new Object[]{this, 68});
    }

    public boolean isUseLastVersion() {
        return JniLib1512723589.cZ(new Object[]{this, 69});
    }

    public boolean lastVersionToOld() {
        return JniLib1512723589.cZ(new Object[]{this, 70});
    }

    public boolean loadLoacalConfig(Context appContext, Plugin plugin) {
        return JniLib1512723589.cZ(new Object[]{this, appContext, plugin, 71});
    }

    public boolean loadRemoteConfig(Context appContext,Plugin plugin, final String updateURL) {
        return JniLib1512723589.cZ(new Object[]{this, appContext, plugin, updateURL, 72});
    }

    public void preLoadLocalPlugin(Context appContext) {
        JniLib1512723589.cV(new Object[]{this, appContext, 73});
    }

    public Plugin updatePlugin() {
        return (Plugin) JniLib1512723589.cL(new Object[]{this, 74});
    }

    public boolean loadPlugin(Plugin plugin) {
        Logger.info("PluginManager", "PluginManager.loadPlugin->" + plugin);
        boolean rt = false;
        try {
            //设置业务入口
            for (int i = 0; i < plugin.businessUrl.size(); i++) {
                ServerConfig.pendingUrls.add(plugin.businessUrl.get(i));
            }
            //- 设置目标目录
            String dexOutputDir = new File(plugin.dexFile).getParentFile()
                    .getParent();
            ClassLoader pluginLoader = PluginManager.class.getClassLoader();
            ClassLoader = new DexClassLoader(plugin.dexFile,
                    dexOutputDir, null, pluginLoader);
            Class c = ClassLoader.loadClass(RISK_STUB_START_CLASS);
            Class[] paramTypes = new Class[2];
            paramTypes[0] = Context.class;
            paramTypes[1] = String.class;
            Method m = c.getMethod(RISK_STUB_START_METHOD, paramTypes);
            Logger.debug("invoke start... dir:" + Plugin.PLUGIN_HOME_DIR);
            m.invoke(null, LibProc.myInstance().userContext, plugin.soFile);
            Logger.debug("start everisk OK,class:[" + RISK_STUB_START_CLASS
                    + "],method:[" + RISK_STUB_START_METHOD + "].");
            rt = true;
        } catch (UnsatisfiedLinkError ue) {
            Logger.error(ue);
        } catch (Exception pe) {
            Logger.error(pe);
        }
        return rt;
    }

}
