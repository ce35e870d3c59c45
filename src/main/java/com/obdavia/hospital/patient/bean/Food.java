/*
 * Food record holding a name, a float weight and thirteen double values, which are set together
 * through the full constructor or left at zero through the empty one.
 */
package com.obdavia.hospital.patient.bean;

import com.melvarex.base.bean.BaseModel;

public class Food extends BaseModel {
    public String name;
    public float weight;
    public double dbz;
    public double zf;
    public double tshhw;
    public double ssxw;
    public double las;
    public double hhs;
    public double ys;
    public double va;
    public double vc;
    public double ve;
    public double gai;
    public double tie;
    public double xin;

    /**
     * Needed alongside the full constructor, because declaring any constructor removes Java's
     * default no-argument one.
     */
    public Food() {
    }

    /**
     * Takes every double but not weight, so weight stays 0.0f until it is assigned directly.
     */
    public Food(String name, double dbz, double zf, double tshhw,
                double ssxw, double las, double hhs, double ys,
                double va, double vc, double ve, double gai,
                double tie, double xin) {
        this.name = name;
        this.dbz = dbz;
        this.zf = zf;
        this.tshhw = tshhw;
        this.ssxw = ssxw;
        this.las = las;
        this.hhs = hhs;
        this.ys = ys;
        this.va = va;
        this.vc = vc;
        this.ve = ve;
        this.gai = gai;
        this.tie = tie;
        this.xin = xin;
    }
}
