package com.melvarex.im.bean;

import java.io.Serializable;

/**
 * Holds a join-group payload: a command number and data naming the group and the joining user.
 */
public class ImMsgJoinGroup implements Serializable {


    /**
     * command : 120
     */

    public DataBean data;
    public int command;

    /**
     * Static nested type, so it can be created without an outer ImMsgJoinGroup instance.
     */
    public static class DataBean {
        /**
         * group : 404836969013841936
         */

        public UserBean user;
        public String group;

        public static class UserBean {
            /**
             * id : 10000
             */

            public String id;
            public String nick;
        }
    }
}
