/*
 * Defines the CCAvenue transaction endpoints and the separators used to build key=value&key=value
 * parameter strings.
 */
package com.dorrinex.dorrinex.utils.cc_avenue;

public class Constants {

	public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";
	public static final String JSON_URL = "https://secure.ccavenue.com/transaction/transaction.do";
	public static final String PARAMETER_EQUALS = "=";
	public static final String PARAMETER_SEP = "&";
}
