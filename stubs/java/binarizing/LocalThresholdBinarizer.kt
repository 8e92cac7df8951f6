// Stand-in: the R8-renamed ZXing binarizer the scanner's frame step uses, ZXing core's HybridBinarizer (local thresholds).
package binarizing

typealias LocalThresholdBinarizer = com.google.zxing.common.HybridBinarizer
