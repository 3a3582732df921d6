package app.heartbeat;

public interface HeartBeatInfo {

    /**
     * Codes run 0 to 3. COMBINED's 3 equals SDK's 1 plus GLOBAL's 2, so the code of a combined
     * beat is the sum of its parts.
     */
    enum HeartBeatType {
        /**
         * No heart beat not per SDK nor globally.
         */
        NONE(0),
        /**
         * Heart beat per SDK.
         */
        SDK(1),

        /**
         * Global heart beat.
         */
        GLOBAL(2),

        /**
         * heart beat present both per SDK  and global heart beats.
         */
        COMBINED(3);
        /**
         * Numeric code of this heart beat
         */
        private final int code;

        HeartBeatType(int code) {
            this.code = code;

        }
        public int getCode() {
            return code;

        }
    }

    /**
     * Checks the heart beat of the SDK identified by heartBeatTag and the global heart beat
     * at the current time.
     *
     * @return the kind of heart beat found, NONE if there is none.
     *
    */
    HeartBeatType checkHeartBeat(String heartBeatTag);

}
