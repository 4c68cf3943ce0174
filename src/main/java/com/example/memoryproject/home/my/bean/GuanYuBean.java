package com.example.memoryproject.home.my.bean;

/**
 * One linked user (关联用户).
 */
public class GuanYuBean {

}
