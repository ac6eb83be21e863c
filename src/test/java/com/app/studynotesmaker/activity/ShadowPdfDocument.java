/*
 * Replaces Android's PdfDocument in tests so that pages can be drawn and saved without native
 * support. startPage makes a fresh bitmap and hands back a framework Page wrapped around a canvas
 * on it; finishPage queues that bitmap, so each startPage should be followed by finishPage before
 * the next one. writeTo turns the queued bitmaps into PDF objects, numbers them and adds the
 * cross-reference table and trailer. close does nothing.
 */
package com.app.studynotesmaker.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's PDF writer, which the host (Robolectric) lacks; robolectric.properties
 * switches it on for every run. Pages are drawn on bitmap canvases, and writeTo writes a PDF with
 * one page of each finished page's size that shows its drawing as one image.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /**
     * Finished page bitmaps, kept in the order finishPage was called; writeTo emits them in this
     * order.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    /**
     * Bitmap of the page most recently started; finishPage adds this, not anything taken from its
     * argument.
     */
    private Bitmap current;

    /**
     * The framework constructor is replaced by an empty one, so no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        // Page's constructor cannot be called from here, so it is reached by reflection and made
        // accessible.
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        // A new ARGB_8888 bitmap starts fully transparent, which writeTo turns into white.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        return page.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Objects 1 and 2 are the catalog and the page tree; each page takes three more: the page,
        // its content stream and its image.
        List<byte[]> objects = new ArrayList<>();
        // Page i is object 3i+3; with two pages the list reads "3 0 R 6 0 R ".
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 * i + 3).append(" 0 R ");
        }
        objects.add(latin("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(latin("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>"));
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int width = page.getWidth(), height = page.getHeight();
            // The media box is the bitmap's size, and this page's content stream and image are
            // objects 3i+4 and 3i+5.
            objects.add(latin("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Contents " + (3 * i + 4)
                    + " 0 R /Resources << /XObject << /Im " + (3 * i + 5) + " 0 R >> >> >>"));
            // The cm operator stretches the image's unit square to width×height, and Do draws it
            // there.
            objects.add(stream("", latin("q " + width + " 0 0 " + height + " 0 0 cm /Im Do Q")));
            // The drawing's pixels, top row first, laid over the page's white as a device shows it.
            int[] pixels = new int[width * height];
            page.getPixels(pixels, 0, width, 0, 0, width, height);
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            try (DeflaterOutputStream rgb = new DeflaterOutputStream(image)) {
                for (int pixel : pixels) {
                    // The unsigned shift gives alpha as 0..255 even though the int is negative for
                    // opaque pixels.
                    int alpha = pixel >>> 24;
                    for (int shift = 16; shift >= 0; shift -= 8) {
                        // Shifts 16, 8 and 0 give red, green and blue, each blended over white:
                        // alpha 0 gives 255, alpha 255 keeps the channel, and alpha 128 with a
                        // channel of 0 gives (0+255*127)/255 = 127.
                        rgb.write(((pixel >> shift & 0xff) * alpha + 255 * (255 - alpha)) / 255);
                    }
                }
            }
            objects.add(stream("/Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", image.toByteArray()));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write(latin("%PDF-1.4\n"));
        // The count includes object 0, the free entry that heads every xref table.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            // The offset is taken before the object header is written, so it points at "N 0 obj";
            // each entry is ten digits padded to the fixed 20-byte form.
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.write(latin((i + 1) + " 0 obj\n"));
            pdf.write(objects.get(i));
            pdf.write(latin("\nendobj\n"));
        }
        // The xref table's own byte offset, which startxref must give.
        int start = pdf.size();
        // Size counts the objects plus the free entry 0, and Root names object 1, the catalog.
        pdf.write(latin(xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n"));
        pdf.writeTo(out);
    }

    /**
     * Every character here is ASCII, so each maps to one byte.
     */
    private static byte[] latin(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Length counts only the data, not the newlines around it; the "stream\n" … "\nendstream"
     * layout is what the test's pageImage searches for.
     */
    private static byte[] stream(String entries, byte[] data) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(latin("<< " + entries + "/Length " + data.length + " >>\nstream\n"));
        stream.write(data);
        stream.write(latin("\nendstream"));
        return stream.toByteArray();
    }

    @Implementation
    protected void close() {
    }
}
