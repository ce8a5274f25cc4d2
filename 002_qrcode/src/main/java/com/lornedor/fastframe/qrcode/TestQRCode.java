/*
 * Runs the nine-argument overload once with fixed sample arguments and ignores its boolean result.
 */
package com.lornedor.fastframe.qrcode;

import java.awt.Color;
import java.io.File;

public class TestQRCode {
	public static void main(String[] args) {
		QRCode.createQRCodeByFile("https://qrcode-demo.example/user", "D:/ceshi/", 400, 460, new File("D:/ceshi/", "1.jpg"),
				"猜猜这是谁？  ", Color.red, 20, 4);

	}
}
