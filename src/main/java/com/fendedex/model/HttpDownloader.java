/*
 * Performs blocking HTTP work: a form POST returning text, a full download into memory, and a
 * resumable file download. downloadFile drives downloadAttempt, which writes into a ".dsdl" temp
 * file beside the target and resumes from the bytes already there with a Range request. It reports
 * phases through DownloadProgressListener and finally renames the temp file to the target name. If
 * the server's ETag no longer matches the one the partial file was started under, downloadAttempt
 * returns false and downloadFile starts again from nothing.
 */
package com.fendedex.model;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class HttpDownloader {
  private static final Logger logger = LoggerFactory.getLogger(HttpDownloader.class);

  /**
   * Sends params as a UTF-8 url-encoded body and returns the response text only for status 200.
   * Any other status or any exception gives null. Each call creates its own DefaultHttpClient.
   */
  public static String postForm(String url, List<BasicNameValuePair> params) {
    try {
      HttpPost httpRequest = new HttpPost(url);

      HttpEntity httpentity = new UrlEncodedFormEntity(params, "UTF-8");
      httpRequest.setEntity(httpentity);

      DefaultHttpClient httpclient = new DefaultHttpClient();

      HttpResponse httpResponse = httpclient.execute(httpRequest);

      if (httpResponse.getStatusLine().getStatusCode() == 200)
      {
        return EntityUtils.toString(httpResponse.getEntity());
      }
    } catch (Exception e) {
      logger.warn("Exception", e);
    }
    return null;
  }

  /**
   * The first attempt passes eTag so a partial file can be resumed. A false result means the
   * stored bytes belong to another version, and the second attempt, with a null eTag, deletes them
   * and downloads from scratch. Both attempts share one counter object.
   */
  protected static void downloadFile(String url, String savePath, String fileName, String eTag, DownloadProgressListener listener)
  {
    AtomicInteger cout = new AtomicInteger(0);
    boolean result = downloadAttempt(url, savePath, fileName, eTag, listener, cout);
    if (!result) {
      logger.warn("etag fail delete etag:{}", eTag);
      downloadAttempt(url, savePath, fileName, null, listener, cout);
    }
  }

  /**
   * Returns false only in the ETag-mismatch case below. Bad status codes and I/O errors are
   * reported through listener.onFailure and still return true, so downloadFile does not retry
   * them. Progress phases are 1 at start, 2 after each chunk and 3 at the end, with the final
   * call's flag true once the temp file has been renamed.
   */
  private static boolean downloadAttempt(String url, String savePath, final String fileName, String eTag, final DownloadProgressListener listener, final AtomicInteger cout) {
    logger.info("file size start load");
    File dir = new File(savePath); 
    if (!dir.exists()) { 
      dir.mkdirs(); 
    } 
    if (!dir.isDirectory()) {
      RuntimeException exception = new RuntimeException("file exist");
      if (listener != null) {
        listener.onFailure();
      }
      return true;
    }
    final File file1 = new File(savePath, fileName + ".dsdl");
    logger.info("file size download file to:{}", file1);
    HttpURLConnection urlConnection = null;
    RandomAccessFile os = null;
    InputStream is = null;
    try {
      logger.debug(url);
      long tempDataSize = 0L;
      // without a known ETag a partial file can't be resumed, so start over
      if (file1.exists() && eTag == null)
      {
        file1.delete();
      }
      if (!file1.exists())
      {
        file1.createNewFile();
      }
      os = new RandomAccessFile(file1, "rw");

      URL URLs = new URL(url);
      // The length on disk is the resume offset: 0 for a new or just-deleted file, otherwise the
      // number of bytes already saved.
      tempDataSize = os.length();
      if (listener != null) {
        listener.onProgress(0L, 0L, 1, false);
      }
      urlConnection = (HttpURLConnection)URLs.openConnection();
      urlConnection.setConnectTimeout(10 * 1000);
      urlConnection.setReadTimeout(20 * 1000);

      // resume after the bytes already on disk
      if (tempDataSize > 0L)
      {
        // RandomAccessFile writes at its current pointer, so seeking to the end appends new bytes
        // after the saved part instead of overwriting it.
        os.seek(os.length());
        urlConnection.setRequestProperty("RANGE", new StringBuilder().append("bytes=").append(tempDataSize).append("-").toString());
        logger.info("file size restart with size:{}", Long.valueOf(tempDataSize)); 
      }

      // Reading a header makes HttpURLConnection send the request, so the Range property has to be
      // set before this point.
      String tagEtag = urlConnection.getHeaderField("ETag");
      if ((listener != null) && (AdNetworkConfig.isNotBlank(tagEtag))) {
        listener.onEtag(tagEtag);
      }

      int responseCode = urlConnection.getResponseCode();
      if ((responseCode == 301) || (responseCode == 302) || (responseCode == 303) || (responseCode == 307))
      {
        if (cout.incrementAndGet() > 8) {
          boolean bool = true;
          return bool;
        }

        String location = urlConnection.getHeaderField("Location");
        URI baseUrl = new URI(url);
        URI next = baseUrl.resolve(location);
        boolean ret = downloadAttempt(next.toString(), savePath, fileName, tagEtag, listener, cout);
        if (ret) {
          boolean bool = true;
          return bool;
        }
        if (downloadAttempt(url, savePath, fileName, null, listener, cout)) {
          boolean bool = true;
          return bool;
        }

        boolean bool = false;
        return bool;
      } else if ((responseCode != 200) && (responseCode != 206)) {
        logger.warn("file size respone code is error:{}", Integer.valueOf(responseCode));
        if (listener != null) {
          RuntimeException exception = new RuntimeException();
          listener.onFailure();
        }
        return true;
      } else if (responseCode == 200 && tempDataSize > 0L) {
        // The server sent the whole file, not the rest: the saved part is dropped.
        os.setLength(0L);
        tempDataSize = 0L;
      }

      // the partial file belongs to another version of the resource
      if ((tempDataSize > 0L) && (tagEtag != eTag) && (eTag != null) && (!eTag.equals(tagEtag))) {
        return false;
      }

      // A resumed 206 response counts only the remaining bytes, so adding the saved size gives the
      // full size: 1000 saved plus 4000 sent is 5000.
      long fileSize = urlConnection.getContentLength() + tempDataSize;
      logger.info("file size:{} header:{}", Long.valueOf(fileSize), urlConnection.getHeaderFields());
      is = urlConnection.getInputStream();
      byte[] buffer = new byte[8192];

      int c = -1;
      while ((c = is.read(buffer)) != -1) {
        os.write(buffer, 0, c);
        tempDataSize += c;
        if (listener != null) {
          listener.onProgress(tempDataSize, fileSize, 2, false);
        }
      }

      if (listener != null) {
        logger.info("file size success:{} size is:{}", Long.valueOf(os.length()), Long.valueOf(fileSize));
        listener.onProgress(tempDataSize, fileSize, 3, false);
      }
      File file11 = new File(savePath, fileName);
      if (file11.exists()) {
        file11.delete();
      }
      file1.renameTo(file11);
      if (listener != null) {
        listener.onProgress(tempDataSize, fileSize, 3, true);
      }
    }
    catch (Exception e) {
      logger.warn("Exception", e);
      if (listener != null) {
        listener.onFailure();
      }
    } finally {
      // The input stream, connection and file are closed on every path; errors while closing are
      // only logged.
      try {
        if (is != null) {
          is.close();
        }
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
        if (os != null)
          os.close(); 
      } catch (Exception e) {
          logger.warn("Exception", e);
      }
    }
    return true;
  }

  /**
   * Reads the whole body into memory for a 200 response and returns it. Any other status or any
   * exception yields null, after the stream and connection have been closed.
   */
  public static byte[] fetchBytes(String url) {
    HttpURLConnection urlConnection = null;
    InputStream is = null;
    try {
      logger.debug(url);
      URL URLs = new URL(url);
      urlConnection = (HttpURLConnection)URLs.openConnection();
      urlConnection.setConnectTimeout(10 * 1000);
      urlConnection.setReadTimeout(20 * 1000);

      int responseCode = urlConnection.getResponseCode();
      if (responseCode == 200) {
        is = urlConnection.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] buff = new byte[8192];

        for (int c = -1; (c = is.read(buff)) != -1; ) {
          buffer.write(buff, 0, c);
        }
        return buffer.toByteArray();
      }
    } catch (Exception e) {
      logger.warn("Exception", e);
    }
    finally {
      try {
        if (is != null) {
          is.close();
        }
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
      }
      catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    return null;
  }
}
