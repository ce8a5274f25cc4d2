package com.lornedor.fastframe.qrcode;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * Writes the stages of a QR image for QRCode: the plain code, the code with a logo over its centre,
 * and that image with a caption under the code. Every stage is an RGB image written as a JPEG.
 */
public class Creator {
	/** Width of the frame in the logo colour that sets the logo off from the code. */
	private static final int LOGO_FRAME = 4;

	private Color logoColor;
	private int logoWidth;
	private int logoHeight;

	public Creator() {
		this(Color.WHITE, 80, 80);
	}

	public Creator(Color logoColor, int logoWidth, int logoHeight) {
		this.logoColor = logoColor;
		this.logoWidth = logoWidth;
		this.logoHeight = logoHeight;
	}

	public void addContent(String content, int matrixW, int matrixH, File imgPath) throws WriterException, IOException {
		Map<EncodeHintType, Object> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// The highest level, so that the code still reads with a logo over its middle.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, matrixW, matrixH, hints);
		BufferedImage image = new BufferedImage(matrixW, matrixH, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < matrixW; x++) {
			for (int y = 0; y < matrixH; y++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		ImageIO.write(image, "jpg", imgPath);
	}

	public void addLogoImage(File imgPath, File overlyingImg, File outFile) throws IOException {
		BufferedImage image = ImageIO.read(imgPath);
		BufferedImage logo = ImageIO.read(overlyingImg);
		int x = (image.getWidth() - logoWidth) / 2;
		int y = (image.getHeight() - logoHeight) / 2;
		Graphics2D g = image.createGraphics();
		g.setColor(logoColor);
		g.fillRect(x - LOGO_FRAME, y - LOGO_FRAME, logoWidth + 2 * LOGO_FRAME, logoHeight + 2 * LOGO_FRAME);
		g.drawImage(logo, x, y, logoWidth, logoHeight, null);
		g.dispose();
		ImageIO.write(image, "jpg", outFile);
	}

	public void addPressText(String fonts, String outFiles, String img, int fontType, Color fontsColor,
			int fontsDensity, int matrixW, int matrixH) throws IOException {
		BufferedImage image = ImageIO.read(new File(img));
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(fontsColor);
		g.setFont(new Font(Font.DIALOG, fontType, fontsDensity));
		FontMetrics metrics = g.getFontMetrics();
		// The square code sits in the middle of the image, so the band under it takes half of the
		// height left over, and the text is centred in that band.
		int x = (matrixW - metrics.stringWidth(fonts)) / 2;
		int y = matrixH - (matrixH - matrixW) / 4 + (metrics.getAscent() - metrics.getDescent()) / 2;
		g.drawString(fonts, x, y);
		g.dispose();
		ImageIO.write(image, "jpg", new File(outFiles));
	}

}
