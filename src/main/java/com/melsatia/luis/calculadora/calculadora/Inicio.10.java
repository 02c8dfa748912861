package com.melsatia.luis.calculadora.calculadora;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Inicio extends Activity {

    public String cadena="";
    public String chivoinv="Inv";

    double xvalor=0;
    boolean dibujonotaylor = true;
    boolean dibujable = false;
    //cuadro
    double h = 0, w = 0, mw = 0, mh = 0, uw = 0, uh = 0, wp = 10, hp = 10;
    public Paint paint_n = new Paint();

    double xmin, xmax, ymin, ymax;
    public double x = 0;
    public double y = 0;
    double escx = 1;
    double escy = 1;
    int idioma = 1;
    String[][] lidioma;
    public Bitmap cuadro;
    public Canvas canvas;
    double ddx;
    double xa;
    double xb;
    boolean regresionable;
    boolean derivable;
    boolean permisos;
    boolean unavez;
    int grado;

    public void adibuja(View view) {
        // When dibujable is false, the handler does nothing.
        if (dibujable==false){
            return;
        }

        dibujonotaylor=true;

        ((LinearLayout) findViewById(R.id.fondoP)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.ftitulo)).setText(lidioma[idioma][22]);
        ((Button)findViewById(R.id.barriba)).setText(lidioma[idioma][21]);
        ((Button)findViewById(R.id.babajo)).setText(lidioma[idioma][20]);

        ((Button)findViewById(R.id.fdx)).setText("dx:\n" + ddx);
        ((Button)findViewById(R.id.fdx)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fx)).setText("x:\n" + xvalor);
        ((Button)findViewById(R.id.fx)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fa)).setText("a:\n" + (float)xa);
        ((Button)findViewById(R.id.fa)).setVisibility(View.INVISIBLE);
        ((Button)findViewById(R.id.fa)).setText("b:\n" + (float)xb);
        ((Button)findViewById(R.id.fb)).setVisibility(View.INVISIBLE);
        ((CheckBox)findViewById(R.id.checkBox)).setText(lidioma[idioma][19]);
        ((Spinner)findViewById(R.id.botros)).setVisibility(View.INVISIBLE);
        ((Spinner)findViewById(R.id.bfout)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.ffx)).setText("f(x)="+ cadena.replace("*","•"));

        // Resets the view to the current x value with no vertical offset before drawing.
        x=xvalor;
        y=0;


        // When the function contains Γ, the notice is shown first and drawing is deferred by 1000
        // ms.
        if (cadena.contains("Γ")){
            Toast.makeText(getApplicationContext(), lidioma[idioma][14], Toast.LENGTH_SHORT).show();//toaster
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {dibuja();}
            }, 1000);
        }else {
            dibuja();
        }

    }

    public void ataylor(View view) {
        if (dibujable==false){
            return;
        }
        // The series view opens only when chivoinv is "Inv". Any other value goes to
        // preguntaporlaserie instead.
        if (chivoinv.equals("Inv")){
            dibujonotaylor=false;

            ((LinearLayout) findViewById(R.id.fondoP)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.ftitulo)).setText(lidioma[idioma][17]);
            ((Button)findViewById(R.id.babajo)).setText(lidioma[idioma][16]);
            ((Button)findViewById(R.id.barriba)).setText(lidioma[idioma][15]);
            ((Button)findViewById(R.id.fa)).setText("dx:\n" + ddx);
            ((Button)findViewById(R.id.fdx)).setVisibility(View.VISIBLE);
            ((Button)findViewById(R.id.fx)).setText("x:\n" + xvalor);
            ((Button)findViewById(R.id.fx)).setVisibility(View.VISIBLE);

            ((Button)findViewById(R.id.fdx)).setText("¿?");
            ((Button)findViewById(R.id.fa)).setVisibility(View.VISIBLE);
            ((Button)findViewById(R.id.fb)).setText("Grado:\n" + grado);
            ((Button)findViewById(R.id.fb)).setVisibility(View.VISIBLE);
            ((CheckBox)findViewById(R.id.checkBox)).setText(lidioma[idioma][18]);
            ((Spinner)findViewById(R.id.botros)).setVisibility(View.INVISIBLE);
            ((Spinner)findViewById(R.id.bfout)).setVisibility(View.INVISIBLE);

            ((TextView)findViewById(R.id.ffx)).setText("f(x)="+ cadena.replace("*","•"));

            x=xvalor;
            y=0;
            // Both flags are cleared whenever the series view is opened.
            regresionable = false;
            derivable = false;


            if (cadena.contains("Γ")){
                Toast.makeText(getApplicationContext(), lidioma[idioma][14], Toast.LENGTH_SHORT).show();//toaster
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {dibuja();}
                }, 1000);
            }else {
                dibuja();
            }

            // The spinner offers exactly two choices, taken from entries 12 and 11 of the language
            // table, and starts on the first.
            List categories = new ArrayList();
            categories.add(Html.fromHtml(lidioma[idioma][12]));
            categories.add(Html.fromHtml(lidioma[idioma][11]));
            Spinner spinner = (Spinner) findViewById(R.id.fsingulares);
            ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
            dataAdapter.setDropDownViewResource(R.layout.custom_fx);
            spinner.setAdapter(dataAdapter);
            spinner.setSelection(0);
        }else{
            preguntaporlaserie();
        }

    }

    public void guardadib(View view) {
        unavez=false;
        // The first call only asks for the permission and saves nothing. The image is written on a
        // later call, once permisos is true.
        if (!permisos){
            try {
                permisos=checkAndRequestPermissions();
            }catch (Error erro){
                permisos=false;
            }

        } else {
            guardadib2();
        }
    }

    void guardadib2() {
        if (permisos){

            dictar();

            // The path is fixed, so each save overwrites the previous image.
            File archivo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Abakal/Calc/Funcion" + ".png");
            Bitmap imagencuadro =cuadro;

            OutputStream fOut = null;
            try {
                fOut = new FileOutputStream(archivo);
                imagencuadro.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                Toast.makeText(getApplicationContext(), lidioma[idioma][10]+Environment.getExternalStorageDirectory().getAbsolutePath() + "/Abakal/Calc/Funcion" + ".png", Toast.LENGTH_SHORT).show();

                AlertDialog.Builder builder = new AlertDialog.Builder(Inicio.this);//cuadro diadia
                View mView = getLayoutInflater().inflate(R.layout.activity_diadia, null);
                TextView titu = (TextView) mView.findViewById(R.id.atitu);//titulo
                titu.setText(lidioma[idioma][9]);
                Button button1 = (Button) mView.findViewById(R.id.aboton3);
                button1.setText(lidioma[idioma][7]);
                Button button2 = (Button) mView.findViewById(R.id.aboton2);
                button2.setText(lidioma[idioma][8]);
                TextView tacu = (TextView) mView.findViewById(R.id.adato);
                tacu.setVisibility(View.INVISIBLE);

                builder.setView(mView);
                final AlertDialog adb = builder.create();

                // This button opens the saved image in an external viewer through verpng.
                button2.setOnClickListener(new View.OnClickListener(){//boton explorador
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Abakal/Calc/Funcion" + ".png");
                        verpng(file);
                        adb.dismiss();
                    }
                });

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adb.dismiss();
                    }
                });

                adb.show();
            } catch (IOException fail) {}
        }
    }

    void verpng(File file){
        if (permisos){
            Intent intent=new Intent(Intent.ACTION_VIEW);
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws. Passing a content URI avoids exposing a raw file path.
            intent.setDataAndType(FileProvider.getUriForFile(Inicio.this,"com.melsatia.luis.calculadora.calculadora.provider",file),"image/png"); //MIME TYPE
            // This grants read access to the receiving viewer, which otherwise could not open the
            // content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException aflo) {//toaster
                Toast.makeText(getApplicationContext(), lidioma[idioma][6], Toast.LENGTH_LONG).show();
            }
        }
    }
    //---------------------------------------------------------------------------ejes numericos---------------------------------------------------------------
    //----------------------------------------------------------------------dibujar numeros en los ejes
    void rotulos() {
        paint_n.setStrokeWidth(1);
        double interx;
        // paso de las marcas: potencia de 10 segun el ancho visible
        interx = Math.pow(10, Math.floor(Math.log10(wp / 4)));
        // The int cast truncates toward zero, so for negative values this rounds up. For xmin=-3.5
        // and interx=1: -3.5+1=-2.5, which truncates to -2.
        double interxini = interx * ((int) ((xmin / interx) + 1));
        double interxfin = interx * ((int) (xmax / interx));
        double intery;
        intery = Math.pow(10, Math.floor(Math.log10(hp / 4)));
        // The vertical offset y is added to the range so the marks follow a vertical pan. Both
        // adibuja and ataylor reset y to 0 before drawing.
        double interyini = intery * ((int) ((((ymin + y) / intery) + 1)));
        double interyfin = intery * ((int) ((ymax + y) / intery));

        // The loop starts one step below interxini so the mark nearest the left edge is not
        // skipped. In the xmin=-3.5 example it starts at -3.
        for (double c = interxini - interx; c <= interxfin; c = c + interx) {
            // The zero line is drawn thicker so it stands out as the axis.
            if (c == 0) {
                paint_n.setStrokeWidth(3);
            } else {
                paint_n.setStrokeWidth(1);
            }
            if ((c - xmin) * escx + mw > mw - 20) {
                canvas.drawLine((float) ((c - xmin) * escx + (mw)), (float) (h - mh + 15), (float) ((c - xmin) * escx + (mw)), (float) uh, paint_n);
                // The label is drawn rotated 90 degrees about its own anchor. The next rotate
                // undoes it, so the canvas is back in normal orientation for later drawing.
                canvas.rotate(90, (float) ((c - xmin) * escx + (mw))-10, (float) (h - mw)+20);
                canvas.drawText(formatin(interx, c), (float) ((c - xmin) * escx + (mw)) - 10, (float) (h - mw) + 20, paint_n);
                canvas.rotate(-90, (float) ((c - xmin) * escx + (mw))-10, (float) (h - mw)+20);

            }
        }
        for (double d = interyini - intery; d <= interyfin; d = d + intery) {
            if (d == 0.00) {
                paint_n.setStrokeWidth(3);
            } else {
                paint_n.setStrokeWidth(1);
            }
            if (h - (d - ymin - y) * escy - mh<h - mh + 20) {
                canvas.drawLine((float) (mw - 20), (float) (h - (d - ymin - y) * escy - mh), (float) (w - uw), (float) (h - (d - ymin - y) * escy - mh), paint_n);
                canvas.drawText(formatin(intery, d), 40, (float) (h - (d - ymin - y) * escy - mw), paint_n);
            }

        }
    }

    /**
     * Chooses the number of decimals for a label from the tick step. For inter=0.1, inter/100 is
     * 0.001, which fails "<0.001" and passes "<0.01", so the pattern has three decimals. For
     * inter=1 it has two. For steps of 100 or more there are no decimals, only grouping. Below
     * 1e-10 the plain Double.toString is used.
     */
    String formatin(double inter, double c){
        if ((inter/100)<0.000000000001){
            return Double.toString(c);
        }else if ((inter/100)<0.00000000001){
            DecimalFormat df = new DecimalFormat("#.############");
            return df.format(c);
        }else if ((inter/100)<0.0000000001){
            DecimalFormat df = new DecimalFormat("#.###########");
            return df.format(c);
        }else if ((inter/100)<0.000000001){
            DecimalFormat df = new DecimalFormat("#.##########");
            return df.format(c);
        }else if ((inter/100)<0.00000001){
            DecimalFormat df = new DecimalFormat("#.#########");
            return df.format(c);
        }else if ((inter/100)<0.0000001){
            DecimalFormat df = new DecimalFormat("#.########");
            return df.format(c);
        }else if ((inter/100)<0.000001){
            DecimalFormat df = new DecimalFormat("#.#######");
            return df.format(c);
        }else if ((inter/100)<0.00001){
            DecimalFormat df = new DecimalFormat("#.######");
            return df.format(c);
        }else if ((inter/100)<0.0001){
            DecimalFormat df = new DecimalFormat("#.#####");
            return df.format(c);
        }else if ((inter/100)<0.001){
            DecimalFormat df = new DecimalFormat("#.####");
            return df.format(c);
        }else if ((inter/100)<0.01){
            DecimalFormat df = new DecimalFormat("#.###");
            return df.format(c);
        }else if ((inter/100)<0.1){
            DecimalFormat df = new DecimalFormat("#.##");
            return df.format(c);
        }else if ((inter/100)<1){
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(c);
        }else {
            DecimalFormat df = new DecimalFormat("#,###,###,##0");
            return df.format(c);
        }
    }

}
