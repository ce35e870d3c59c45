package com.misarel.everisk.loader;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.util.ErrorReporter;
import com.misarel.everisk.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Plugin {

    public static volatile String PLUGIN_HOME_DIR = "";
    public static final String DEX_FILE_NAME = "RiskStub.dex";
    public static final String SO_FILE_NAME = "libRiskStub.so";
    // configure file keys
    public static final String SELF_VERSION = "self_version";
    public static final String MD5_DEX = "md5_java";
    public static final String MD5_ = "md5_";
    public static final String C_VER = "c_ver";
    public static final String JAVA_VER = "java_ver";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String BUSINESS_URL = "business_url";
    public static final String UPDATE_TIME_SLICE = "update_time_slice";
    public static final String UPDATE_PROPOERTION = "update_proportion";
    public static final String START_PROPORTION = "start_proportion";
    public static final String IS_USE_PLUGIN_LAST = "is_use_plugin_last";
    public static final String MD5_CONFIG = "md5_config";
    private JSONObject pluginConfJSON = null;
    public int configfrom = -1;
    public int cVer = 0;
    public int jVer = 0;
    public String confFile = null;
    public String dexFile = null;
    public String soFile = null;
    private String status = "";
    public boolean isUse = false;
    public ArrayList<String> downloadUrl = new ArrayList<String>();
    public ArrayList<String> businessUrl = new ArrayList<String>();
    public int updateTimeSlice = 0;
    public int updatePct = 0;
    public int startPct = 0;
    public boolean mustUpdate = false;
    public String version = "";
    public String platformABI = "";
    public boolean confMD5CRC = false;
    public boolean soMD5CRC = false;
    public boolean dexMD5CRC = false;
    public boolean zipedCRC = false;
    public String cZFile = null;

    public Plugin(String version_) {
        this.version = version_;
    }

    public JSONObject getpluginConfJSON() {
        return pluginConfJSON;
    }

    public boolean parseConfigFile(String configContext) {
        try {
            if (configContext == null || "".equals(configContext)) {
                ErrorReporter.report(
                        -100501,
                        "plugin:[" + version + "],"
                                + "input configuration is incorrect, no parse the conf");
            }
            pluginConfJSON = new JSONObject(configContext);
            // step-1:
            updatePct = pluginConfJSON.has(UPDATE_PROPOERTION) == true ? pluginConfJSON
                    .getInt(UPDATE_PROPOERTION) : 0;
            startPct = pluginConfJSON.has(START_PROPORTION) == true ? pluginConfJSON
                    .getInt(START_PROPORTION) : 0;
            mustUpdate = pluginConfJSON.has(IS_USE_PLUGIN_LAST) == true ? pluginConfJSON
                    .getBoolean(IS_USE_PLUGIN_LAST) : true;
            // step-2:
            JSONArray jsonArray = pluginConfJSON.getJSONArray(DOWNLOAD_URL);
            for (int i = 0; i < jsonArray.length(); i++) {
                downloadUrl.add(jsonArray.getString(i));
            }
            // step-3:
            jsonArray = pluginConfJSON.getJSONArray(BUSINESS_URL);
            for (int i = 0; i < jsonArray.length(); i++) {
                businessUrl.add(jsonArray.getString(i));
            }
            // step-4:
            updateTimeSlice = pluginConfJSON.has(UPDATE_TIME_SLICE) == true ? pluginConfJSON
                    .getInt(UPDATE_TIME_SLICE) : 0;
            // step-5:
            cVer = pluginConfJSON.has(C_VER) == true ? pluginConfJSON
                    .getInt(C_VER) : 0;
            jVer = pluginConfJSON.has(JAVA_VER) == true ? pluginConfJSON
                    .getInt(JAVA_VER) : 0;
            confMD5CRC = true;
            Logger.debug("plugin:[" + version + "], parse configuration file successfully.");
            return true;
        } catch (Exception pe) {
            confMD5CRC = false;
            Logger.error(pe);
            Logger.error("plugin:["
                    + version
                    + "], parse configuration file failure, the location is:"
                    + confFile + "content:[" + configContext + "]. " + "errno:"
                    + Logger.getExceptionAllinformation(pe));
        }
        return false;
    }

    private String getFileContext(String fileName) {
        return (String) JniLib1512723589.cL(new Object[]{this, fileName, 64});
    }

    public boolean pluginCheck(String fn, String md5Key) {
        return JniLib1512723589.cZ(new Object[]{this, fn, md5Key, 60});
    }

    public boolean pluginCheckJar(String dexFile) {
        return JniLib1512723589.cZ(new Object[]{this, dexFile, 61});
    }

    public boolean pluginCheckSo(String soFile) {
        return JniLib1512723589.cZ(new Object[]{this, soFile, 62});
    }

    @Override
    public String toString() {
        return (String) JniLib1512723589.cL(new Object[]{this, 63});
    }
}
