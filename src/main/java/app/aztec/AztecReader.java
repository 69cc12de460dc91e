/*
 * Finds and decodes an Aztec code in a bitmap, first in normal orientation and then, if that
 * attempt throws, in mirrored orientation. The detector locates the symbol and its corner points,
 * and the Decoder turns that into text, raw bytes and optional metadata. These are packed into a
 * Result tagged AZTEC. When both attempts fail, the exception from the first attempt is preferred
 * over the second's.
 */
package app.aztec;

import java.util.List;
import java.util.Map;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.BinaryBitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return a Result representing the content encoded by the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    // Delegates with no hints, so no result-point callback is consulted.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    // One Detector over the binarized matrix serves both attempts.
    Detector detector = new Detector(image.getBlackMatrix());
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    DecoderResult decoderResult;
    ResultPoint[] points;
    try {
      // On either exception the cause is saved and decoderResult is set to null, which is what
      // triggers the mirrored retry below.
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      notFoundException = e;
      decoderResult = null;
      points = null;
    } catch (FormatException e) {
      formatException = e;
      decoderResult = null;
      points = null;
    }

    // retry with the mirrored image
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // The second attempt's own exception is thrown only when the first attempt recorded none;
        // a first NotFoundException outranks a first FormatException.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }

    if (hints != null) {
      // The hint value is cast without a check, so a value of another type throws
      // ClassCastException. Here points comes from whichever attempt succeeded.
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    String text = decoderResult.getText();
    byte[] rawBytes = decoderResult.getRawBytes();
    BarcodeFormat format = BarcodeFormat.AZTEC;
    System.currentTimeMillis();
    // The last argument is the Result's timestamp, passed as 0.
    Result result = new Result(text, rawBytes, points, format, 0);
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    // Byte segments and the EC level are attached only when the decoder supplied them.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Each decode builds its own Detector and Decoder, so there is no state to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
