/*
 * Checks a Google Play purchase by verifying an RSA signature over the raw purchase JSON, then
 * reading the purchase fields out of that JSON. verifyPurchase builds the public key from the
 * Base64 key string with base64Decode and hands it to verifySignature. Only after the signature
 * passes does it parse the data into a GooglePurchase. base64Decode and decodeBlock share the
 * static decode table and turn text into bytes four characters at a time. Every failure reaches
 * the caller as a GooglePayException with a code string.
 */
package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class GooglePayVerifier {
  private static final Logger logger = LoggerFactory.getLogger(GooglePayVerifier.class); 

  // Base64 decode table: -5 marks whitespace, -1 the '=' padding, -9 invalid characters
  private static final byte[] base64DecodeTable;
  static {
    base64DecodeTable = new byte[128];
    byte[] array = new byte[] { 
    		-9, -9, -9, -9, -9, -9, -9, -9, -9, -5,
    		-5, -9, -9, -5, -9, -9, -9, -9, -9, -9,
    		-9, -9, -9, -9, -9, -9, -9, -9, -9, -9,
    		-9, -9, -5, -9, -9, -9, -9, -9, -9, -9,
    		-9, -9, -9, 62, -9, -9, -9, 63, 52, 53,
    		54, 55, 56, 57, 58, 59, 60, 61, -9, -9,
    		-9, -1, -9, -9, -9, 0, 1, 2, 3, 4,
    		5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
    		15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
    		25, -9, -9, -9, -9, -9, -9, 26, 27, 28,
    		29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
    		39, 40, 41, 42, 43, 44, 45, 46, 47, 48,
    		49, 50, 51, -9, -9, -9, -9, -9 };
    System.arraycopy(array, 0, base64DecodeTable, 0, array.length);
  }

  /**
   * Decodes one group of four Base64 characters into up to three bytes at destination[offset] and
   * returns how many it wrote. Each character's 6-bit table value is moved by "<< 24 >>> 6" (then
   * 12, 18, 24) into bits 18-23, 12-17, 6-11 and 0-5 of one int. For example, sextets 1, 2, 3, 4
   * give x = 270532, which splits into bytes 4, 32 and 196 (stored as -60).
   */
  private static int decodeBlock(byte[] source, byte[] destination, int offset, byte[] table) {
    // The padding value 61 in the third slot leaves two data characters, 12 bits, of which the top
    // 8 form one byte.
    if (source[2] == 61) {
      int x = table[source[0]] << 24 >>> 6 | table[source[1]] << 24 >>> 12;
      destination[offset] = ((byte)(x >>> 16));
      return 1;
    }
    // Padding in the fourth slot leaves three characters, 18 bits, enough for two whole bytes.
    if (source[3] == 61) {
      int x = table[source[0]] << 24 >>> 6 | table[source[1]] << 24 >>> 12 | table[source[2]] << 24 >>> 18;
      destination[offset] = ((byte)(x >>> 16));
      destination[(offset + 1)] = ((byte)(x >>> 8));
      return 2;
    }

    int x = table[source[0]] << 24 >>> 6 | table[source[1]] << 24 >>> 12 | table[source[2]] << 24 >>> 18 | table[source[3]] << 24 >>> 24;
    destination[offset] = ((byte)(x >> 16));
    destination[(offset + 1)] = ((byte)(x >> 8));
    destination[(offset + 2)] = ((byte)x);
    return 3;
  }
  
  public static GooglePurchase verifyPurchase(String base64Key, String data, String sign) throws GooglePayException {
    logger.info("verifyGoogleData() - data:" + data + ",base64Key:" + base64Key + ",sign:" + sign);
    if (!AdNetworkConfig.isNotBlank(data) || !AdNetworkConfig.isNotBlank(base64Key) || !AdNetworkConfig.isNotBlank(sign)) {
      logger.warn("missing param....");
      throw new GooglePayException("ERR_LOSE_PARAM");
    }

    try {
      KeyFactory fact = KeyFactory.getInstance("RSA");
      // A malformed key makes generatePublic throw, and the catch below turns that into
      // ERR_VERIFYMD5, the same code as a failed signature.
      PublicKey k = fact.generatePublic(new X509EncodedKeySpec(base64Decode(base64Key)));
      if (!verifySignature(k, data, sign)) {
        throw new GooglePayException("ERR_VERIFYMD5");
      }
    } catch (Exception e) {
      logger.error("Exception:", e);
      throw new GooglePayException("ERR_VERIFYMD5");
    }

    try
    {
      // purchaseState, productId, packageName and purchaseTime are required: if one is absent, get
      // returns null and the resulting exception ends in ERR_NETWORK. orderId and developerPayload
      // may be missing.
      JsonObject response = new Gson().fromJson(data, JsonObject.class);
  
      int purchaseState = response.get("purchaseState").getAsInt();
      String productId = response.get("productId").getAsString();
      String packageName = response.get("packageName").getAsString();
      long purchaseTime = response.get("purchaseTime").getAsLong();
      String orderId = response.has("orderId") ? response.get("orderId").getAsString() : null;
      String developerPayload = response.has("developerPayload") ? response.get("developerPayload").getAsString() : null;
      // Without an orderId the purchase is keyed by HashUtils.hash of the raw data bytes, so the
      // same signed data always yields the same billingOrderId.
      String billingOrderId = orderId != null ? orderId : HashUtils.hash(data.getBytes());
      return new GooglePurchase(purchaseState, productId, packageName, billingOrderId, purchaseTime, developerPayload);
    } catch (Exception e) {
      logger.error("JSONException:", e);
    }
    throw new GooglePayException("ERR_NETWORK");
  }

  /**
   * Returns true only when the Base64-decoded signature verifies as SHA1withRSA over signedData
   * encoded in the platform default charset. The three checked crypto exceptions are logged and
   * give false. Runtime exceptions, such as from decoding, propagate to verifyPurchase, which maps
   * them to ERR_VERIFYMD5.
   */
  private static boolean verifySignature(PublicKey publicKey, String signedData, String signature)
  {
    boolean verified = false;
    try
    {
      Signature sig = Signature.getInstance("SHA1withRSA");
      sig.initVerify(publicKey);
      sig.update(signedData.getBytes());

      if (!sig.verify(base64Decode(signature))) {
        logger.warn("Signature verification failed....");
      } else {
        logger.info("Signature verification success....");

        verified = true;
      }
    } catch (NoSuchAlgorithmException e) {
      logger.warn("Exception", e);
    } catch (InvalidKeyException e) {
      logger.warn("Exception", e);
    } catch (SignatureException e) {
      logger.warn("Exception", e);
    }

    return verified;
  }

  /**
   * Skips characters the table marks as whitespace or invalid and stops at the first padding
   * character. The buffer is sized inLength * 3 / 4 + 2, so 8 characters give 8 slots of which 6
   * are used, and the result is trimmed to the bytes actually written.
   */
  private static byte[] base64Decode(String source)
  {
    byte[] inArray = source.getBytes();
    byte[] table = base64DecodeTable;
    int inLength = inArray.length;
    int outLength = inLength * 3 / 4 + 2;
    byte[] out = new byte[outLength];
    int outIndex = 0;
    byte[] inBytes = new byte[4];
    int eqCount = 0;

    for (int i = 0; i < inLength; i++) {
      byte sixBit = (byte)(inArray[(i + 0)] & 0x7F);
      byte eightBit = table[sixBit];

      // skip invalid characters and whitespace
      if (eightBit < -5)
        continue;
      if (eightBit < -1) {
        continue;
      }
      if (sixBit == 61) {
        break;
      }
      inBytes[(eqCount++)] = sixBit;
      if (eqCount == 4) {
        eqCount = 0;
        outIndex += decodeBlock(inBytes, out, outIndex, table);
      }
    }
    // decode a trailing incomplete block as if it were padded
    if (eqCount != 0) {
      // Three leftover characters decode to 2 bytes; two leftover characters decode to 1 byte.
      inBytes[eqCount] = 61;
      outIndex += decodeBlock(inBytes, out, outIndex, table);
    }
    byte[] subbedArray = new byte[outIndex];
    System.arraycopy(out, 0, subbedArray, 0, outIndex);
    return subbedArray;
  }
}
