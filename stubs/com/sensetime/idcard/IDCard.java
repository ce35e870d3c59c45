// Stand-in for SenseTime's IDCard: the fields read from one side of an ID card.
package com.sensetime.idcard;

import android.os.Parcel;
import android.os.Parcelable;

public class IDCard implements Parcelable {
    public enum Side { FRONT, BACK }

    private final Side side;
    private final String name;
    private final String sex;
    private final String nation;
    private final String birthday;
    private final String address;
    private final String number;
    private final String authority;
    private final String validity;

    public IDCard(Side side, String name, String sex, String nation, String birthday, String address, String number,
                  String authority, String validity) {
        this.side = side;
        this.name = name;
        this.sex = sex;
        this.nation = nation;
        this.birthday = birthday;
        this.address = address;
        this.number = number;
        this.authority = authority;
        this.validity = validity;
    }

    public Side getSide() {
        return side;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getAuthority() {
        return authority;
    }

    public String getValidity() {
        return validity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(side.name());
        out.writeString(name);
        out.writeString(sex);
        out.writeString(nation);
        out.writeString(birthday);
        out.writeString(address);
        out.writeString(number);
        out.writeString(authority);
        out.writeString(validity);
    }

    public static final Creator<IDCard> CREATOR = new Creator<IDCard>() {
        @Override
        public IDCard createFromParcel(Parcel in) {
            return new IDCard(Side.valueOf(in.readString()), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public IDCard[] newArray(int size) {
            return new IDCard[size];
        }
    };
}
