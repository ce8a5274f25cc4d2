/*
 * Builds an image file through Creator in chained stages. addContent writes the content at the
 * given matrix width and height to a file. addLogoImage reads that file with an overlay image and
 * writes a second file. addPressText takes the second path and writes a third file with the given
 * text. Overloads with fewer parameters either fill in fixed defaults or stop after an earlier
 * stage. Each overload catches any Exception, prints its stack trace and reports the outcome only
 * as a boolean.
 */
package com.lornedor.fastframe.qrcode;

import java.awt.Color;
import java.io.File;

public class QRCode {
	/**
	 * Shared by every overload except the first, which builds its own Creator carrying the logo
	 * color and size.
	 */
	private static Creator ct = new Creator();

	public static boolean createQRCodeByFile(String content, String outPath, int matrixW, int matrixH, File overlyingImg,
			String fonts, Color fontsColor, int fontsDensity, int fontType, Color logoColor, int logoWidth,
			int logoHeight) {
		// Stays false unless every stage returns without throwing; a thrown exception skips the
		// remaining stages and leaves it false.
		boolean f = false;
		try {
			// This local instance shadows the static ct, so the logo color, width and height apply
			// only to this call.
			Creator ct = new Creator(logoColor, logoWidth, logoHeight);
			long time = System.currentTimeMillis();
			// Names each stage file after the current millisecond time, so an outPath of "out"
			// gives out/<millis>.jpg.
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			time = System.currentTimeMillis();
			File outFile = new File(outPath, time + ".jpg");
			// Reads the file that addContent just wrote, so these calls must run in this order.
			ct.addLogoImage(imgPath, overlyingImg, outFile);
			String img = outFile.getPath();
			time = System.currentTimeMillis();
			// Built as a plain String by joining with "/", not as a File, because addPressText
			// takes the path as a String.
			String outFiles = outPath + "/" + time + ".jpg";
			// matrixW and matrixH are passed again, so the text stage works with the same
			// dimensions given to addContent.
			ct.addPressText(fonts, outFiles, img, fontType, fontsColor, fontsDensity, matrixW, matrixH);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	/**
	 * Runs the same three-stage chain through the shared ct, so no per-call logo settings are
	 * applied.
	 */
	public static boolean createQRCodeByFile(String content, String outPath, int matrixW, int matrixH, File overlyingImg,
			String fonts, Color fontsColor, int fontsDensity, int fontType) {
		boolean f = false;
		try {
			long time = System.currentTimeMillis();
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			time = System.currentTimeMillis();
			File outFile = new File(outPath, time + ".jpg");
			ct.addLogoImage(imgPath, overlyingImg, outFile);
			String img = outFile.getPath();
			time = System.currentTimeMillis();
			String outFiles = outPath + "/" + time + ".jpg";
			ct.addPressText(fonts, outFiles, img, fontType, fontsColor, fontsDensity, matrixW, matrixH);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	public static boolean createQRCodeByFile(String content, String outPath, int matrixW, int matrixH, File overlyingImg,
			String fonts, Color fontsColor, int fontsDensity) {
		boolean f = false;
		try {
			long time = System.currentTimeMillis();
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			time = System.currentTimeMillis();
			File outFile = new File(outPath, time + ".jpg");
			ct.addLogoImage(imgPath, overlyingImg, outFile);
			String img = outFile.getPath();
			time = System.currentTimeMillis();
			String outFiles = outPath + "/" + time + ".jpg";
			// fontType is fixed at 4 here.
			ct.addPressText(fonts, outFiles, img, 4, fontsColor, fontsDensity, matrixW, matrixH);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	public static boolean createQRCodeByFile(String content, String outPath, int matrixW, int matrixH, File overlyingImg,
			String fonts, Color fontsColor) {
		boolean f = false;
		try {
			long time = System.currentTimeMillis();
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			time = System.currentTimeMillis();
			File outFile = new File(outPath, time + ".jpg");
			ct.addLogoImage(imgPath, overlyingImg, outFile);
			String img = outFile.getPath();
			time = System.currentTimeMillis();
			String outFiles = outPath + "/" + time + ".jpg";
			// Density defaults to 20 and fontType to 4.
			ct.addPressText(fonts, outFiles, img, 4, fontsColor, 20, matrixW, matrixH);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	public static boolean createQRCodeByFile(String content, String outPath, int matrixW, int matrixH, File overlyingImg,
			String fonts) {
		boolean f = false;
		try {
			long time = System.currentTimeMillis();
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			time = System.currentTimeMillis();
			File outFile = new File(outPath, time + ".jpg");
			ct.addLogoImage(imgPath, overlyingImg, outFile);
			String img = outFile.getPath();
			time = System.currentTimeMillis();
			String outFiles = outPath + "/" + time + ".jpg";
			// The text color defaults to black, alongside density 20 and fontType 4.
			ct.addPressText(fonts, outFiles, img, 4, Color.BLACK, 20, matrixW, matrixH);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	public static boolean createQRCodeByFile(String content, String outPath, File overlyingImg, String fonts) {
		boolean f = false;
		try {
			// Every overload that takes no width or height uses this fixed 400 by 460 matrix.
			int matrixW = 400;
			int matrixH = 460;
			long time = System.currentTimeMillis();
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			time = System.currentTimeMillis();
			File outFile = new File(outPath, time + ".jpg");
			ct.addLogoImage(imgPath, overlyingImg, outFile);
			String img = outFile.getPath();
			time = System.currentTimeMillis();
			String outFiles = outPath + "/" + time + ".jpg";
			ct.addPressText(fonts, outFiles, img, 4, Color.BLACK, 20, matrixW, matrixH);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	/**
	 * Stops after the overlay stage, so no text is added and the result is the second timestamped
	 * file.
	 */
	public static boolean createQRCodeByFile(String content, String outPath, File overlyingImg) {
		boolean f = false;
		try {
			int matrixW = 400;
			int matrixH = 460;
			long time = System.currentTimeMillis();
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			time = System.currentTimeMillis();
			File outFile = new File(outPath, time + ".jpg");
			ct.addLogoImage(imgPath, overlyingImg, outFile);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	/**
	 * Runs only addContent and writes a single file named after the current millisecond time.
	 */
	public static boolean createQRCodeByFile(String content, String outPath) {
		boolean f = false;
		try {
			int matrixW = 400;
			int matrixH = 460;
			long time = System.currentTimeMillis();
			File imgPath = new File(outPath, time + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	/**
	 * The caller chooses the file name, and ".jpg" is always appended, so "qr" becomes qr.jpg
	 * inside outPath.
	 */
	public static boolean createQRCodeByFile(String content, String outPath, String outFileName) {
		boolean f = false;
		try {
			int matrixW = 400;
			int matrixH = 460;
			File imgPath = new File(outPath, outFileName + ".jpg");
			ct.addContent(content, matrixW, matrixH, imgPath);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

	/**
	 * Writes straight to the given File, with no name built and no extension added.
	 */
	public static boolean createQRCodeByFile(String content, File outfile) {
		boolean f = false;
		try {
			int matrixW = 400;
			int matrixH = 460;
			ct.addContent(content, matrixW, matrixH, outfile);
			f = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return f;
	}

}
