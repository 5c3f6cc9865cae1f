package com.garnotor.chat;

/**
 * Ids of the binding variables, fixed by the name table in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int callHistory = 1;

  public static final int chatroom = 2;

  public static final int contact = 3;

  public static final int data = 4;

  public static final int isincoming = 5;

  public static final int isincomming = 6;

  public static final int ismissed = 7;

  public static final int memberid = 8;

  public static final int model = 9;

  public static final int nickname = 10;

  public static final int selectContactForChat = 11;

  public static final int suggestion = 12;

  public static final int userlevel = 13;

  public static final int viewmodel = 14;
}
