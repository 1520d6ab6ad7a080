/*
 * Checks and records licenses by decrypting a Base64 machine-code string through a chain of keys.
 * A symmetric key from the constant table decrypts a private key taken from DebugFlags.getKey(),
 * which decrypts an embedded symmetric key, which in turn decrypts the machine code into five
 * delimited fields. parseLicense stores those fields in the instance fields, and the other methods
 * read them straight after the call, so it must run first. validateLicense compares the decoded
 * key with a caller's key and can append an encrypted record to a file. checkLicense reads such a
 * file line by line and fills the shared DebugFlags collections.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LicenseChecker {

    // 加密存放的字符串常量，类加载时逐字符异或解码
    private static final String[] TEXTS = decodeAll(new String[] {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", ""
    });

    // 用户名
    private String userName = null;
    // 注册码
    private String licenseKey = null;
    // 产品名
    private String productName = null;
    // 机器码
    private String machineCode = null;

    /**
     * Decodes the array in place and returns the same array object.
     */
    private static String[] decodeAll(String[] encoded) {
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = decode(encoded[i]);
        }
        return encoded;
    }

    /**
     * XORs each char with a mask that cycles every five positions, so index 7 gives 7 % 5 = 2 and
     * mask 102. XOR undoes itself, so running decode twice restores the input.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 61;
                    break;
                case 1:
                    mask = 44;
                    break;
                case 2:
                    mask = 102;
                    break;
                case 3:
                    mask = 51;
                    break;
                default:
                    mask = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }


    /**
     * Parsing runs first because it fills this.licenseKey. A null key on either side, or a
     * mismatch, gives false. The file is written only on a match with autoSave set, and the result
     * of that save is ignored.
     */
    public boolean validateLicense(String machineCode, String licenseKey, boolean autoSave) {
        boolean valid = parseLicense(machineCode);
        if (valid && this.licenseKey != null && licenseKey != null) {
            if (this.licenseKey.equals(licenseKey)) {
                if (autoSave) {
                    this.saveLicense(machineCode, licenseKey);
                }

                return true;
            }
        }

        return false;
    }

    /*
    解析注册码 (machineCode)
     */
    private boolean parseLicense(String machineCode) {
        // Returns early without touching the instance fields.
        if (machineCode == null)
            return false;

        try {
            // 获取秘钥
            StringBuffer tempBuf = new StringBuffer(TEXTS[16]);
            byte[] desKeyData = Base64Codec.decode(tempBuf.toString());
            tempBuf.delete(0, tempBuf.length());

            // 解密私钥数据
            SecretKeySpec desKey = new SecretKeySpec(desKeyData, TEXTS[19]);
            Cipher des = Cipher.getInstance(TEXTS[9]);
            des.init(Cipher.DECRYPT_MODE, desKey);

            byte[] privKeyData = Base64Codec.decode(DebugFlags.getKey());
            // The decrypted bytes are themselves Base64 text of a PKCS#8 key, so they are turned
            // back into a String and decoded again below.
            byte[] privKeyBytes = des.doFinal(privKeyData);

            // 获取加密的对称秘钥
            StringBuffer keyBuf = new StringBuffer(256);
            // The four constants are joined in this order to form one Base64 ciphertext, so
            // reordering them breaks decryption.
            keyBuf.append(TEXTS[12]);
            keyBuf.append(TEXTS[8]);
            keyBuf.append(TEXTS[10]);
            keyBuf.append(TEXTS[13]);

            // 生成非对称私钥
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(new String(privKeyBytes)));
            KeyFactory kf = KeyFactory.getInstance(TEXTS[7]);
            PrivateKey privateKey = kf.generatePrivate(keySpec);

            Cipher rsa = Cipher.getInstance(TEXTS[20]);
            rsa.init(Cipher.DECRYPT_MODE, privateKey);

            // 获取对称秘钥
            byte[] aesKeyData = Base64Codec.decode(keyBuf.toString());
            // The RSA output is Base64 text of the AES key bytes, decoded once more when building
            // aesKey.
            byte[] aesKeyBytes = rsa.doFinal(aesKeyData);
            keyBuf.delete(0, keyBuf.length());

            // 解密机器码
            SecretKeySpec aesKey = new SecretKeySpec(Base64Codec.decode(new String(aesKeyBytes)), TEXTS[18]);
            Cipher aes = Cipher.getInstance(TEXTS[15]);
            aes.init(Cipher.DECRYPT_MODE, aesKey);
            byte[] plainText = aes.doFinal(Base64Codec.decode(machineCode));
            String plainData = new String(plainText, TEXTS[14]);
            // String.split treats the delimiter as a regex and drops trailing empty strings, so an
            // empty timestamp field yields fewer than five blocks.
            String[] dataBlocks = plainData.split(TEXTS[17]);

            // Expected order: user name, license key, product name, machine code, and timestamp in
            // milliseconds.
            if (dataBlocks.length != 5) {
                return false;
            }

            // The fields are assigned before the time checks, so they keep these values even when
            // the method returns false.
            this.userName = dataBlocks[0];
            this.licenseKey = dataBlocks[1];
            this.productName = dataBlocks[2];
            this.machineCode = dataBlocks[3];
            // A non-numeric timestamp throws, which the catch turns into false.
            long dt = Long.parseLong(dataBlocks[4]);
            long t = System.currentTimeMillis();

            // The timestamp must lie strictly in the past.
            if (t - dt <= 0) {
                return false;
            }
            // 90*24*60*60 = 7,776,000 still fits in an int, and multiplying by 1000L moves the
            // result into long arithmetic: 7,776,000,000 ms. An age of exactly 90 days still
            // passes.
            long MAX_TIME = 90 * 24 * 60 * 60 * 1000L;
            if (t-dt>MAX_TIME) {
                return false;
            }

            return true;
        } catch (Exception e) {
            // Any failure in the chain (bad Base64, wrong key, bad padding) ends here with false.
            System.out.println(TEXTS[11]);
        }

        return false;
    }

    /*
    保存注册码/机器码
     */
    private boolean saveLicense(String machineCode,String licenseKey) {

        // Builds licenseKey, a separator and machineCode, encrypts the result, and appends it as
        // one Base64 line.
        try {
            StringBuffer tempBuf = new StringBuffer(128);
            tempBuf.append(licenseKey);
            tempBuf.append(TEXTS[25]);
            tempBuf.append(machineCode);

            StringBuffer desKeyBuf = new StringBuffer(TEXTS[23]);
            byte[] desKeyData = Base64Codec.decode(desKeyBuf.toString());
            desKeyBuf.delete(0, desKeyBuf.length());

            SecretKeySpec desKey = new SecretKeySpec(desKeyData, TEXTS[21]);
            Cipher des = Cipher.getInstance(TEXTS[26]);
            // getBytes uses the platform default charset, as decryptValue does when it rebuilds
            // the String.
            byte[] plainText = tempBuf.toString().getBytes();
            des.init(Cipher.ENCRYPT_MODE, desKey);
            byte[] encryptedData = des.doFinal(plainText);
            tempBuf.delete(0, tempBuf.length());

            // The true flag opens the file in append mode, so earlier records stay.
            BufferedWriter bw = new BufferedWriter(new FileWriter(TEXTS[22], true), 4096);
            String licenseText = Base64Codec.encode(encryptedData);
            bw.write(licenseText);

            bw.newLine();
            bw.flush();
            bw.close();

            return true;
        } catch (Exception e) {
            System.out.println(TEXTS[24]);
        }
        return false;
    }

    /*
    检查注册码
     */
    public boolean checkLicense() {
        return this.loadLicenseFile();
    }

    /*
    检查注册码文件
     */

    private boolean loadLicenseFile() {
        // 读取注册文件系统对象
        File f = new File(TEXTS[5]);
        // A missing or unreadable file returns false without any parsing.
        if (!(f.exists() && f.isFile() && f.canRead())) {
            return false;
        }

        try {
            BufferedReader br = new BufferedReader(new FileReader(f), 4096);
            String line = null;

            while ((line = br.readLine()) != null) {
                // Lines that fail to decrypt or parse are skipped, and the loop goes on to the
                // next line.
                String text = this.decryptValue(line);

                if (text == null) {
                    continue;
                }

                // A successful parse overwrites the instance fields with this line's data, which
                // the code below reads.
                if (!parseLicense(text)) {
                    continue;
                }

                // 按注册码记录激活信息
                ParseState state = null;

                // There is one entry per license key. An existing entry is replaced only when the
                // machine code starts with 'E' and the stored delimiter differs. With 'A' stored,
                // a new 'E' replaces it; with 'E' stored, the entry is kept.
                if (DebugFlags.states.containsKey(this.licenseKey)) {
                    state = (ParseState) DebugFlags.states.get(this.licenseKey);

                    // 机器码首字符不同且为 'E' 时替换记录
                    char dst = this.machineCode.charAt(0);
                    if (dst != state.delimiter && dst == 'E') {
                        state = new ParseState();
                        state.delimiter = dst;
                        state.text = line;
                        DebugFlags.states.put(this.licenseKey, state);
                    }

                } else {
                    state = new ParseState();
                    // An empty machine code makes charAt throw, and the whole load then returns
                    // false.
                    state.delimiter = this.machineCode.charAt(0);
                    state.text = line;
                    DebugFlags.states.put(this.licenseKey, state);
                }

                // 用户名
                int index = DebugFlags.userNames.indexOf(this.userName);

                if (index < 0) {
                    DebugFlags.userNames.add(this.userName);
                }

                // 产品名称
                index = DebugFlags.productNames.indexOf(this.productName);
                if (index < 0) {
                    DebugFlags.productNames.add(this.productName);
                }

            }
            br.close();

            // Returns true once the file has been read, even if no line was valid.
            return true;

        } catch (Exception e) {
            System.out.println(TEXTS[6]);
        }

        return false;
    }

    public String readValue(String value) {
        return decryptValue(value);
    }


    /*
    解密方法
     */
    private String decryptValue(String cipherText) {
        // Returns the second part only when the plaintext splits into exactly two parts;
        // otherwise, or on any exception, it returns null.
        try {
            StringBuffer tempBuf = new StringBuffer(TEXTS[1]);
            byte[] desKeyData = Base64Codec.decode(tempBuf.toString());
            tempBuf.delete(0, tempBuf.length());

            SecretKeySpec desKey = new SecretKeySpec(desKeyData, TEXTS[2]);
            Cipher des = Cipher.getInstance(TEXTS[0]);
            des.init(Cipher.DECRYPT_MODE, desKey);
            byte[] encryptedData = Base64Codec.decode(cipherText);
            String plainText = new String(des.doFinal(encryptedData));
            String[] blocks = plainText.split(TEXTS[3]);
            if (blocks.length == 2) {
                return blocks[1];
            }
        } catch (Exception e) {
            System.out.println(TEXTS[4]);
        }

        return null;
    }


    /**
     * Holds the value from the most recent parse that reached the field assignments, or null if
     * none has.
     */
    public String getMachineCode() {
        return this.machineCode;
    }
}
