// Stand-in for playerbase's DecoderPlan: names a decoder class under an id.
package com.kk.taurus.playerbase.entity;

public class DecoderPlan {
    private final int mIdNumber;
    private final String mClassPath;
    private final String mDesc;

    public DecoderPlan(int idNumber, String classPath, String desc) {
        mIdNumber = idNumber;
        mClassPath = classPath;
        mDesc = desc;
    }

    public int getIdNumber() {
        return mIdNumber;
    }

    public String getClassPath() {
        return mClassPath;
    }

    public String getDesc() {
        return mDesc;
    }
}
