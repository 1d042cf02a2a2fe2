/*
 * Holds one order line for a target customer as four Strings; unlike its siblings, the class is
 * not Serializable. A caller-keyed XOR decode helper sits alongside.
 */
package com.nortebex.fincubewallet.data.entity.response;

public class CustomerListModel {

	private String orderId;
	private String targetCustomerNo;
	/**
	 * Amount is a String and is not parsed or checked for a numeric form.
	 */
	private String amount;
	private String description;

	public CustomerListModel() {
	}

	public String getOrderId() {
		return orderId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setTargetCustomerNo(String targetCustomerNo) {
		this.targetCustomerNo = targetCustomerNo;
	}

	public String getDescription() {
		return description;
	}

	public String getTargetCustomerNo() {
		return targetCustomerNo;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAmount() {
		return amount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	// XOR-decodes a string with a key built from the caller's method and class names.
	public static String decode(String string) {
		// append puts the class name after the method name, the same order as insert(0, method) in
		// the sibling classes. Through ALLATORIxDEMO, the key is "ALLATORIxDEMO" followed by this
		// class's qualified name.
		String enckey = new StringBuffer(
				new RuntimeException().getStackTrace()[1].getMethodName())
				.append(new RuntimeException().getStackTrace()[1].getClassName())
				.toString();

		int elen = enckey.length();
		int dlen = string.length();
		char[] result = new char[dlen];
		// Both masks are 35, so each character is simply XORed with key[k] ^ 35. Each key
		// character still covers two input positions, moving from the end.
		for (int i = dlen - 1, k = elen - 1; i >= 0; --i, --k) {
			result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 35);
			if (--i >= 0) {
				result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 35);
			}
			if (k == 0) {
				k = elen;
			}
		}
		return new String(result);
	}

	public static String ALLATORIxDEMO(String s) { return decode(s); }
}
