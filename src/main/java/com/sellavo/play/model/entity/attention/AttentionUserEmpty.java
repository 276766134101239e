package com.sellavo.play.model.entity.attention;

/**
 * 关注 空数据
 */
public class AttentionUserEmpty {
}
