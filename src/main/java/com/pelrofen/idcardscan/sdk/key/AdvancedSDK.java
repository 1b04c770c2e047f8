/*
 * Turns ID card images into ResultData objects by calling the native IDCardScan recognizers and
 * then copying recognized text and cropped images into the result. There are three entry points.
 * recognize takes a raw preview frame and passes it to setData. recognizeForPicture and
 * recognizeSelect take an image file path and pass it to setDataImg. Each entry point times the
 * native call and stores the elapsed milliseconds on the result. Both fill methods branch on card
 * type: type 0 gets personal fields plus avatar and ID-shot crops, and type 2 gets validity and
 * issuing authority. Each crop is saved as a JPEG under savePath, and its path is recorded.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.pelrofen.idcardscan.sdk.ResultData;
import com.pelrofen.nativelib.IDCardScan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

public class AdvancedSDK
        extends SDK
{
    /**
     * Decodes the file to a Bitmap and re-encodes it as JPEG at quality 100, so the bytes are a
     * fresh compression rather than the file's own bytes. The path must be one BitmapFactory can
     * decode, because the result of decodeFile is used without a check.
     */
    public byte[] Bitmap2Bytes(String paramString)
    {
        Bitmap localBitmap = BitmapFactory.decodeFile(paramString);
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
        return localByteArrayOutputStream.toByteArray();
    }

    /**
     * Copies the file's raw bytes in 1024-byte chunks. If the file is missing or a read fails, the
     * error is only printed and the method returns null.
     */
    public byte[] image2byte(String imagepath)
    {
        byte[] data = null;
        FileInputStream input = null;
        try
        {
            input = new FileInputStream(new File(imagepath));
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int numBytesRead = 0;
            while((numBytesRead = input.read(buf)) != -1)
            {
                output.write(buf, 0, numBytesRead);
            }
            data = output.toByteArray();
            output.close();
            input.close();
        }
        catch (FileNotFoundException ex1)
        {
            ex1.printStackTrace();
        }
        catch (IOException ex1)
        {
            ex1.printStackTrace();
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (IOException ex2)
                {
                    ex2.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Recognizes a preview frame. The byte array and both ints go unchanged to the native call and
     * then to setData, and oriImgDir becomes setData's save directory. The elapsed time is stored
     * as a string; for example, a start of 1000 ms and an end of 1250 ms gives "250".
     */
    protected ResultData recognize(byte[] paramArrayOfByte, int paramInt1, int paramInt2, String oriImgDir, int ocr_level)
    {

        IDCardScan.Result localResult = new IDCardScan.Result();
        long starttime=System.currentTimeMillis();//计时开始
        int i = IDCardScan.RecognizeCardPreview(paramArrayOfByte, paramInt1, paramInt2, localResult, ocr_level);
        long endtime=System.currentTimeMillis();//计时结束
        // Result codes of zero or below stop here, except -7, which still falls through to the
        // emptiness check. For example, codes 3 and -7 go on, while 0 and -1 return null.
        if (i <= 0 && i != -7) {
            return null;
        }
        // A non-rejected code is not enough: a native result with nothing in it also yields null.
        if (!localResult.isEmpty())
        {
            ResultData data = setData(localResult, paramArrayOfByte, paramInt1, paramInt2, oriImgDir);
            data.setRegtime((endtime-starttime)+"");
            return data;
        }
        return null;

    }

    /**
     * Recognizes an image file. Only a positive code leads to a result; unlike recognize, there is
     * no -7 exception and no emptiness check.
     */
    public ResultData recognizeForPicture(String paramString, String savePath)
    {
        IDCardScan.Result localResult = new IDCardScan.Result();
        long starttime=System.currentTimeMillis();//计时开始
        int i = IDCardScan.RecognizeCardPICImg(paramString, localResult);
        long endtime=System.currentTimeMillis();//计时结束
        if (i > 0){
            ResultData data = setDataImg(localResult, paramString, savePath);
            data.setRegtime((endtime-starttime)+"");
            return data;
        }
        return null;
    }

    /**
     * Works like recognizeForPicture but uses the select recognizer. The native call gets a fresh
     * int[8] that is discarded afterwards.
     */
    public ResultData recognizeSelect(String paramString, String savePath)
    {
        IDCardScan.Result localResult = new IDCardScan.Result();
        long starttime=System.currentTimeMillis();//计时开始
        int i = IDCardScan.RecognizeCardSelectImg(paramString, localResult,new int[8]);
        long endtime=System.currentTimeMillis();//计时结束
        if (i > 0){
            ResultData data = setDataImg(localResult, paramString, savePath);
            data.setRegtime((endtime-starttime)+"");
            return data;
        }
        return null;
    }

    /**
     * Fills a ResultData from a preview-frame result. The whole body is inside a catch-all, so any
     * exception is swallowed and the caller gets whatever fields were set before it. A card type
     * other than 0 or 2 returns an empty ResultData.
     */
    public ResultData setData(IDCardScan.Result paramResult,
                                byte[] paramArrayOfByte,
                                int paramInt1,
                                int paramInt2, String savePath)
    {
        ResultData localResultData = new ResultData();
        try{
            if (paramResult.getCardType() == 0)
            {
                localResultData.setIsComplete(paramResult.getCardComplete());
                localResultData.setIsColorImage(paramResult.idGrayOrColorCard);
                localResultData.setBlurImage(paramResult.idBlurCard);
                localResultData.setIsFront(true);

                // The front loop is bounded by linesNum, so only the first linesNum entries of
                // lineText and lineType are read. Codes 0 to 5 map to id, name, sex, nationality,
                // birthday and address. Other codes are ignored, and if a code repeats, the later
                // line overwrites the earlier one.
                int len = paramResult.linesNum;
                for (int i = 0; i < len; i++)
                {
                    String str = paramResult.lineText[i];
                    switch (paramResult.lineType[i])
                    {
                        case 0:
                            localResultData.setId(str);
                            break;
                        case 1:
                            localResultData.setName(str);
                            break;
                        case 2:
                            localResultData.setSex(str);
                            break;
                        case 3:
                            localResultData.setNational(str);
                            break;
                        case 4:
                            localResultData.setBirthday(str);
                            break;
                        case 5:
                            localResultData.setAddress(str);
                            break;
                        default:
                            break;
                    }
                }
                // The rotation angle and the original-image path are set only when a raw photo
                // exists and savePath is non-empty. With an empty savePath, both keep ResultData's
                // defaults.
                Bitmap localBitmap = getRawPhoto(paramArrayOfByte, paramInt1, paramInt2, paramResult);
                if (localBitmap != null && !TextUtils.isEmpty(savePath))
                {
                    localResultData.setAngel(paramResult.rotateAngle);
                    // The file name comes from a getDateAsName helper plus ".jpg". The absolute
                    // path recorded in the result is built from the same directory and name that
                    // are passed to saveBitmap.
                    String str = getDateAsNameOriImg()+".jpg";
                    String path = new File(savePath,str).getAbsolutePath();
                    saveBitmap(savePath, str, localBitmap);
                    localResultData.setOriImagePath(path);
                    localBitmap.recycle();
                }
                // The trimmed photo is the source for both the head crop and the ID-shot crop, so
                // it is recycled last, after both crops and its own save.
                localBitmap = getTrimedPhoto(paramArrayOfByte, paramInt1, paramInt2, paramResult);
                if (localBitmap != null && !TextUtils.isEmpty(savePath))
                {
                    Bitmap localBitmapHead = getHeadPhoto(localBitmap, paramResult);
                    if (localBitmapHead != null)
                    {
                        String str = getDateAsNameAvarImg()+".jpg";
                        String path = new File(savePath, str).getAbsolutePath();
                        saveBitmap(savePath, str, localBitmapHead);
                        localResultData.setAvatarPath(path);
                        localBitmapHead.recycle();
                    }
                    Bitmap localBitmapIdshot = getIdShots(localBitmap, paramResult);
                    if (localBitmapIdshot != null)
                    {
                        String str = getDateAsNameShotIdImg()+".jpg";
                        String path = new File(savePath, str).getAbsolutePath();
                        saveBitmap(savePath, str, localBitmapIdshot);
                        localResultData.setIdShotsPath(path);
                        if (localBitmapIdshot != null) {
                            localBitmapIdshot.recycle();
                        }
                    }
                    String str = getDateAsNameTrimImg()+".jpg";
                    String path = new File(savePath, str).getAbsolutePath();
                    saveBitmap(savePath, str, localBitmap);
                    localResultData.setTrimImagePath(path);
                    localBitmap.recycle();
                }
            }
            else if (paramResult.getCardType() == 2)
            {
                localResultData.setIsComplete(paramResult.getCardComplete());
                localResultData.setIsColorImage(paramResult.isColorImage());
                localResultData.setIsFront(false);

                // This loop runs over lineType.length rather than linesNum, and reads lineText[i]
                // for each index, so lineText must be at least as long as lineType.
                int len = paramResult.lineType.length;
                for (int i = 0; i < len; i++)
                {
                    String str = paramResult.lineText[i];
                    switch (paramResult.lineType[i])
                    {
                        // Only codes 7 (validity) and 14 (issuing authority) are kept on the back
                        // side; every other code is dropped.
                        case 7:
                            localResultData.setValidity(str);
                            break;
                        case 14:
                            localResultData.setIssueauthority(str);
                            break;
                        default:
                            break;
                    }

                }
                // The back side saves only the raw and trimmed images, with their own
                // back-specific names; it makes no avatar or ID-shot crop.
                Bitmap localBitmap = getRawPhoto(paramArrayOfByte, paramInt1, paramInt2, paramResult);
                if (localBitmap != null && !TextUtils.isEmpty(savePath))
                {
                    localResultData.setAngel(paramResult.rotateAngle);

                    String str = getDateAsNameOriImgBack()+".jpg";
                    String path = new File(savePath, str).getAbsolutePath();
                    saveBitmap(savePath, str, localBitmap);
                    localResultData.setOriImagePath(path);
                    localBitmap.recycle();
                }
                localBitmap = getTrimedPhoto(paramArrayOfByte, paramInt1, paramInt2, paramResult);
                if (localBitmap != null && !TextUtils.isEmpty(savePath))
                {
                    String str = getDateAsNameTrimImgBack()+".jpg";
                    String path = new File(savePath, str).getAbsolutePath();
                    saveBitmap(savePath, str, localBitmap);
                    localResultData.setTrimImagePath(path);
                    localBitmap.recycle();
                }
            }
            }catch (Exception e)
            {
            }
        return localResultData;
    }

    /**
     * Fills a ResultData from a file-based result. Unlike setData, it has no catch-all. It records
     * the input file itself as the original image instead of saving a copy, and it sets the angle
     * whether or not savePath is empty.
     */
    public ResultData setDataImg(IDCardScan.Result paramResult,
                                String paramString, String savePath)
    {

        ResultData localResultData = new ResultData();
        int w = 0;
        int h = 0;
        // With inJustDecodeBounds set, decodeFile reads only the image size and allocates no
        // pixels. The width and height are then handed to getTrimedPhotoPic.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paramString, opts);
        w = opts.outWidth;
        h = opts.outHeight;
        if (paramResult.getCardType() == 0)
        {
            localResultData.setIsComplete(paramResult.getCardComplete());
            localResultData.setIsColorImage(paramResult.isColorImage());
            localResultData.setIsFront(true);

            int len = paramResult.linesNum;
            for (int i = 0; i < len; i++)
            {
                String str = paramResult.lineText[i];
                // The position arrays are the same for every line, so each iteration logs the same
                // two arrays again.
                int[] arrayOfInt1 = paramResult.linePos;
                int[] arrayOfInt2 = paramResult.lineOriginalPos;
                Log.d("scanlog", Arrays.toString(arrayOfInt1));
                Log.d("scanlog", Arrays.toString(arrayOfInt2));
                switch (paramResult.lineType[i])
                {
                    // For the ID-number line, the position of item 0 is fetched only to be logged.
                    case 0:
                        //前置身份证号码
                        Rect rect = paramResult.getItemPos(0);

                        Log.d("scanlogArray", rect.left+",r:"+rect.right+",t:"+rect.top+",b:"+rect.bottom);
                        localResultData.setId(str);
                        break;
                    case 1:
                        localResultData.setName(str);
                        break;
                    case 2:
                        localResultData.setSex(str);
                        break;
                    case 3:
                        localResultData.setNational(str);
                        break;
                    case 4:
                        localResultData.setBirthday(str);
                        break;
                    case 5:
                        localResultData.setAddress(str);
                        break;
                    default:
                        break;
                }
            }
            // The angle and original path are set before the crop step, so they are present even
            // when cropping fails or savePath is empty.
            localResultData.setAngel(paramResult.rotateAngle);
            localResultData.setOriImagePath(paramString);
            Bitmap localBitmap;
            // Crops are produced only when the trimmed bitmap decodes and savePath is non-empty.
            // In that case the avatar, ID shot and trimmed image are each saved and recycled, with
            // the trimmed image last.
            if ((localBitmap = getTrimedPhotoPic(paramString,w,h, paramResult)) != null && !TextUtils.isEmpty(savePath))
            {
                Bitmap localBitmapHead = getHeadPhoto(localBitmap, paramResult);
                if (localBitmapHead != null)
                {
                    String str = getDateAsNameAvarImg()+".jpg";
                    String path = new File(savePath,str).getAbsolutePath();
                    saveBitmap(savePath, str, localBitmapHead);
                    localResultData.setAvatarPath(path);
                    localBitmapHead.recycle();
                }
                Bitmap localBitmapIdshot = getIdShots(localBitmap, paramResult);
                if (localBitmapIdshot != null)
                {
                    String str = getDateAsNameShotIdImg()+".jpg";
                    String path = new File(savePath, str).getAbsolutePath();
                    saveBitmap(savePath, str, localBitmapIdshot);
                    localResultData.setIdShotsPath(path);
                    if (localBitmapIdshot != null) {
                        localBitmapIdshot.recycle();
                    }
                }
                String str = getDateAsNameTrimImg()+".jpg";
                String path = new File(savePath, str).getAbsolutePath();
                saveBitmap(savePath, str, localBitmap);
                localResultData.setTrimImagePath(path);
                localBitmap.recycle();
            }
        }
        else if (paramResult.getCardType() == 2)
        {
            localResultData.setIsComplete(paramResult.getCardComplete());
            localResultData.setIsColorImage(paramResult.isColorImage());
            localResultData.setIsFront(false);

            // As in setData, the back loop is bounded by lineType.length and relies on lineText
            // being at least as long.
            int len = paramResult.lineType.length;
            for (int i = 0; i < len; i++)
            {
                String str = paramResult.lineText[i];
                switch (paramResult.lineType[i])
                {
                    case 7:
                        localResultData.setValidity(str);
                        break;
                    case 14:
                        localResultData.setIssueauthority(str);
                        break;
                    default:
                        break;
                }
            }
            localResultData.setAngel(paramResult.rotateAngle);
            localResultData.setOriImagePath(paramString);
            Bitmap localBitmap;
            // On the back side, only the trimmed image is saved, under its back-specific name.
            if ((localBitmap = getTrimedPhotoPic(paramString, w, h,paramResult)) != null && !TextUtils.isEmpty(savePath))
            {
                String str = getDateAsNameTrimImgBack()+".jpg";
                String path = new File(savePath, str).getAbsolutePath();
                saveBitmap(savePath, str, localBitmap);
                localResultData.setTrimImagePath(path);
                localBitmap.recycle();
            }
        }
        return localResultData;
    }
}
