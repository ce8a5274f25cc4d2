/*
 * Drives the QRCode.createQRCodeByFile overloads end to end and writes every output into a
 * temporary directory. writeLogo runs before each test to supply the logo file. Each test then
 * reads the newest stage back through last(), decodes it with zxing's QRCodeReader to prove the
 * content survives the logo and caption, and probes single pixels with near() for the logo, frame
 * and caption colours.
 */
package com.lornedor.fastframe.qrcode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeTest {
	/**
	 * Mixes non-ASCII text, a path and a query, so a round trip also checks the UTF-8 character
	 * set that Creator sets.
	 */
	private static final String CONTENT = "https://qrcode-demo.example/用户?id=7";

	/**
	 * JUnit gives each test a new temporary directory here, so last() only sees that test's own
	 * files.
	 */
	@TempDir
	Path dir;

	private File logo;

	/** A plain blue square, so that the logo is easy to tell from the black and white code. */
	@BeforeEach
	public void writeLogo() throws Exception {
		// The 60-pixel size does not matter, because Creator.addLogoImage scales the logo to its
		// own logo width and height when it draws it.
		BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(0, 0, 60, 60);
		g.dispose();
		logo = dir.resolve("logo.jpg").toFile();
		ImageIO.write(image, "jpg", logo);
	}

	@Test
	public void plainCodeDecodesToContent() throws Exception {
		File out = dir.resolve("plain.jpg").toFile();
		assertTrue(QRCode.createQRCodeByFile(CONTENT, out));
		assertEquals(CONTENT, decode(ImageIO.read(out)));
	}

	@Test
	public void logoLiesOverTheCentreAndTheCodeStillReads() throws Exception {
		assertTrue(QRCode.createQRCodeByFile(CONTENT, dir.toString(), logo));
		BufferedImage image = last();
		assertEquals(CONTENT, decode(image));
		assertTrue(near(Color.BLUE, image.getRGB(200, 230)));
	}

	@Test
	public void captionIsPressedUnderTheCode() throws Exception {
		// A 400-wide square code centred in a 460-tall image leaves 30 rows below it, rows 430 to
		// 459. The loop below looks there for any reddish pixel from the caption.
		assertTrue(QRCode.createQRCodeByFile(CONTENT, dir.toString(), 400, 460, logo, "caption", Color.RED, 20, 4));
		BufferedImage image = last();
		assertEquals(CONTENT, decode(image));
		boolean red = false;
		for (int y = 430; y < 460; y++) {
			for (int x = 0; x < 400; x++) {
				red |= near(Color.RED, image.getRGB(x, y));
			}
		}
		assertTrue(red);
	}

	@Test
	public void logoColourAndSizeApplyToTheirCall() throws Exception {
		assertTrue(QRCode.createQRCodeByFile(CONTENT, dir.toString(), 400, 460, logo, "caption", Color.RED, 20, 4,
				Color.GREEN, 100, 100));
		BufferedImage image = last();
		// The logo spans 150..250 across, inside a frame of the logo colour.
		assertTrue(near(Color.BLUE, image.getRGB(160, 230)));
		// Worked from Creator.addLogoImage: x = (400 - 100) / 2 = 150, and the 4-pixel frame fills
		// 146 to 253 across. So 147 and 252 land in the green frame, and 160 lands in the blue
		// logo. Row 230 is the middle of the logo rows, 180 to 279.
		assertTrue(near(Color.GREEN, image.getRGB(147, 230)));
		assertTrue(near(Color.GREEN, image.getRGB(252, 230)));
	}

	@Test
	public void failuresReturnFalse() {
		// The test expects false, not an exception, both for a logo file that does not exist and
		// for empty content.
		assertFalse(QRCode.createQRCodeByFile(CONTENT, dir.toString(), new File(dir.toFile(), "missing.jpg")));
		assertFalse(QRCode.createQRCodeByFile("", dir.resolve("empty.jpg").toFile()));
	}

	/** The newest stage in dir: stages are named by the time they were written. */
	private BufferedImage last() throws Exception {
		File[] files = dir.toFile().listFiles((d, name) -> !name.equals("logo.jpg"));
		// Arrays.sort orders File objects by path name, so the last entry is the newest only
		// because stage names sort in time order.
		Arrays.sort(files);
		return ImageIO.read(files[files.length - 1]);
	}

	private static String decode(BufferedImage image) throws Exception {
		return new QRCodeReader()
				.decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
	}

	/** JPEG shifts colours a little, so a pixel counts when each channel lies close to the colour's. */
	private static boolean near(Color expected, int rgb) {
		Color c = new Color(rgb);
		// The bound is 80 on each channel. For example, a JPEG-shifted red of (230, 40, 30) still
		// counts as Color.RED.
		return Math.abs(c.getRed() - expected.getRed()) < 80 && Math.abs(c.getGreen() - expected.getGreen()) < 80
				&& Math.abs(c.getBlue() - expected.getBlue()) < 80;
	}
}
