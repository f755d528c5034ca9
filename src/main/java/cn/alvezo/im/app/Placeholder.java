package cn.alvezo.im.app;

/**
 * 占位的类
 */
public class Placeholder {
}
