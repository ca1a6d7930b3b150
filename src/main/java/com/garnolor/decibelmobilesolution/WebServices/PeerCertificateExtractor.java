package com.garnolor.decibelmobilesolution.WebServices;

import com.google.android.gms.common.util.Base64Utils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Helper class which can extract the public key pin from a certificate file.
 */
public class PeerCertificateExtractor
{
    public static String extract(File certificateFile)
    {
        String pin = "";

        FileInputStream fileInputStream = null;

        try
        {
            fileInputStream = new FileInputStream(certificateFile);

            /**
             * Extract the X.509 certificate from the file.
             */

            Certificate certificate = CertificateFactory.getInstance("X509").generateCertificate(fileInputStream);
            final X509Certificate x509Certificate = (X509Certificate) certificate;


            /**
             * Extracts the raw public key from the DER encoded byte stream.
             */
            final byte[] publicKey = x509Certificate.getPublicKey().getEncoded();

            /**
             * Compute the SHA-256 on the public key. The resulting string is encoded using
             * base64.
             */
            final byte[] hash = MessageDigest.getInstance("SHA-256").digest(publicKey);

            byte[] base64HashValue = Base64Utils.encode(hash).getBytes();
            String output = "sha256/" + new String(base64HashValue);
            Logger.d("my_sha_sha256/" + new String(base64HashValue));
            pin = output;

        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (fileInputStream != null)
            {
                try
                {
                    fileInputStream.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return pin;

    }
}
