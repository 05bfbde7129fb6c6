package com.android.leji.mine.util;

/**
 * The app's customisation of the customer-service IM conversation screen. MyApp binds this class
 * to the IM library's conversation-UI pointcut; the IM library is a plain stand-in here, which
 * asks nothing of the class, so it holds no members.
 */
public class CustomerView {
}
