package com.hezong.live.bean;

/**
 * A live room's red-envelope rain.
 */
public class RedYuData {
    public RedRain redRain;

    public static class RedRain {
        public int live_packet_id;
        public int type;
        public int count;
    }
}
