/*
 * Binding variable ids; only the catch-all id 0 is defined.
 */
package com.dalrerix.gogo;

/**
 * 生成DataBinding
 */
public class BR {
  public static final int _all = 0;
}
