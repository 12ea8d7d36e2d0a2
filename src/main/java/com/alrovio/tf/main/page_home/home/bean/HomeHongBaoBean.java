package com.alrovio.tf.main.page_home.home.bean;

import java.util.List;

/**
 * The red-packet layer: its image and the packets not yet received.
 */
public class HomeHongBaoBean {
    public String img;
    public List<Object> hongbao;
}
