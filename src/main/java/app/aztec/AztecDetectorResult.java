package app.aztec;

import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * Detection result for an Aztec code: the located bits and corner points,
 * plus whether the code is compact and its data block and layer counts.
 */
public final class AztecDetectorResult extends DetectorResult {

  /**
   * Stored exactly as passed in, with no range check; bits and points are kept by DetectorResult
   * through the super call.
   */
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public AztecDetectorResult(BitMatrix bits,
                      ResultPoint[] points,
                      boolean compact,
                      int nbDatablocks,
                      int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

}
