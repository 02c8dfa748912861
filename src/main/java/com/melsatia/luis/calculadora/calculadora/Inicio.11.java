package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.List;

import net.objecthunter.exp4j.Expression;

public class Inicio extends Activity {

	public ImageView pizarra;

	double xant, yant, yy;
	double mw, mh;

	double h = 0, w = 0, uw = 0, uh = 0, wp = 10, hp = 10;
	double xmax, xmin, ymax, ymin;

	public double x = 0;
	boolean moviendo = false;
	int cuarentaynueve = 20;

	boolean dibujonotaylor = true;
	public String cadena = "";

	double dx = 1.0E-5;
	double escx = 1, escy = 1;
	public Bitmap cuadro;
	public Canvas canvas;
	public Paint paint_n = new Paint();
	public double y = 0.0;
	boolean valoresendib = false;

	List<Double> xvalores;
	List<Double> yvalores;

	int idioma = 1;

	boolean hacerderivada, hacerintedral;
	boolean regresionable, derivable;
	double[] coef, Xx, Yy;
	int grado;
	Expression esp;

	/**
	 * Redraws the whole plot into cuadro. xvalores and yvalores must already exist, because they
	 * are cleared here.
	 */
	void dibuja() {
		if (dibujonotaylor) {
			// inflection points are only looked for when the expression has no "frac" or "int"
			boolean buscarInflexion = !cadena.contains("frac") && !cadena.contains("int");

			cuadro.eraseColor(android.graphics.Color.TRANSPARENT);
			this.paint_n.setColor(android.graphics.Color.rgb(255, 221, 177));
			this.canvas.drawRect(0, 0, (float) w, (float) (this.h), this.paint_n);
			// Opaque black, 0xFF000000.
			this.paint_n.setColor(-16777216);
			this.paint_n.setTextSize(cuarentaynueve);
			this.paint_n.setStrokeWidth(3);

			this.xmin = (this.x - this.wp / 2);
			this.xmax = (this.x + this.wp / 2);
			double ff = f(this.x);
			// If f(x) is NaN or infinite, the vertical window is centred on y alone.
			if (!Double.isNaN(ff) && !Double.isInfinite(ff)) {
				this.ymin = (ff + y - this.hp / 2);
				this.ymax = (ff + y + this.hp / 2);
			} else {
				this.ymin = (y - this.hp / 2);
				this.ymax = (y + this.hp / 2);
			}
			// Gives about 500 samples across the window. For example, wp = 10 gives dx = 0.02.
			this.dx = (this.wp / 500);

			// Pixels per unit. For example, w = 1000, mw = 60, uw = 20 and wp = 10 give 92 px per
			// unit.
			this.escx = (((double) w - this.mw - this.uw) / (this.xmax - this.xmin));
			this.escy = (((double) this.h - this.mh - uh) / (this.ymax - this.ymin));

			this.xant = 0.0D;
			this.yant = 0.0D;
			this.yy = 0.0D;

			if (hacerintedral) {
				calculaintegral();
			}

			this.paint_n.setColor(-16777216);
			this.canvas.drawLine((float) (this.mw / 2), (float) (this.h - this.mw), (float) (w - uh), (float) (this.h - this.mw),
					this.paint_n);
			this.canvas.drawLine((float) this.mw, (float) (this.mh / 2), (float) this.mw, (float) (this.h - this.mh / 2),
					this.paint_n);
			rotulos();

			// While moviendo is set, drawing stops after the axes and labels, without sampling the
			// curve or refreshing the image view and the spinner.
			if (moviendo)
				return;
			this.xvalores.clear();
			this.yvalores.clear();
			this.paint_n.setTextSize((int) (cuarentaynueve * 1.4D));
			// Opaque dark grey, 0xFF444444.
			this.paint_n.setColor(-12303292);
			this.paint_n.setStrokeWidth(3);
			boolean primera = false;
			if (moviendo)
				return;

			// Screen x is (i - xmin)·escx + mw. Screen y is h minus the scaled height minus mh, so
			// larger values are drawn higher up.
			for (double i = this.xmin; i < this.xmax; i += this.dx) {
				if (moviendo)
					return;

				this.yy = (f(i) - y);

				this.xvalores.add(Double.valueOf(i));
				this.yvalores.add(Double.valueOf(this.yy));
				// The first sample has no previous point, so nothing is drawn for it.
				if (primera) {
					this.canvas.drawLine((float) ((this.xant - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yant - this.ymin) * this.escy - this.mh),
							(float) ((i - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yy - this.ymin) * this.escy - this.mh), this.paint_n);
				} else {
					primera = true;
				}

				this.xant = i;

				this.yant = this.yy;
			}

			// x of the last maximum and of the last minimum found
			double een = 0, zei = 0;
			boolean trasMaximo = false;
			boolean trasMinimo = false;

			List<String> opciones = new ArrayList<String>();
			// The first spinner entry is a fixed text from lidioma, so selection 0 never refers to
			// a found point.
			opciones.add(lidioma[idioma][13]);

			// Starts at 2 and stops two before the end, so both i-1 and i+1 stay inside the lists.
			for (int i = 2; i < this.xvalores.size() - 2; i++) {

				// yvalores holds f minus y, so y is added back to test the sign of f itself.
				// Math.signum(0) is 0, so an exact zero also counts as a change.
				if (Math.signum(this.yvalores.get(i - 1) + y) != Math.signum(this.yvalores.get(i) + y)) {
					this.paint_n.setColor(android.graphics.Color.rgb(0, 150, 0));
					double cer = cerofx(xvalores.get(i - 1));
					double imc = f(cer);
					if (imc < ymax && imc > ymin) {
						float x1 = (float) ((cer - this.xmin) * this.escx + this.mw);
						float y1 = (float) (this.h - (imc - y - this.ymin) * this.escy - this.mh);
						String cej = formatin(wp / 10000.0, cer);
						String cij = formatin(hp / 10000.0, imc);
						this.canvas.drawCircle(x1, y1, 8, this.paint_n);
						if (valoresendib)
							this.canvas.drawText("f(" + cej + ")=" + cij, x1 + 12, y1 - 12, this.paint_n);
						opciones.add("Cero.: (" + cej + "; " + cij + ")");
					} else {
						if (infinitus) {
							this.paint_n.setColor(android.graphics.Color.rgb(0, 100, 0));
							float x1 = (float) ((cer - this.xmin) * this.escx + this.mw);
							float y1 = (float) (this.h - this.mh);
							String cej = formatin(wp / 10000.0, cer);
							formatin(hp / 10000.0, imc);
							this.canvas.drawCircle(x1, y1, 8, this.paint_n);
							if (valoresendib)
								this.canvas.drawText("f(" + cej + ")= " + '\u221e', x1 + 10, y1 - 10, this.paint_n);
							opciones.add("\u221e : (" + cej + "; " + '\u221e' + ")");
						}
					}
				}

				// Both comparisons are strict, so a flat stretch of equal samples is never
				// reported as a minimum.
				if (this.yvalores.get(i - 1) > this.yvalores.get(i) && this.yvalores.get(i + 1) > this.yvalores.get(i)) {

					this.paint_n.setColor(android.graphics.Color.rgb(255, 0, 0));
					zei = minimalfx(this.xvalores.get(i - 1));
					double valo = f(zei);
					if ((valo < ymax) && (valo > ymin)) {
						float x1 = (float) ((zei - this.xmin) * this.escx + this.mw);
						float y1 = (float) (this.h - (valo - y - this.ymin) * this.escy - this.mh);

						String eej = formatin(wp / 10000.0, zei);

						String ije = formatin(hp / 10000.0, valo);

						this.canvas.drawCircle(x1, y1, 8, this.paint_n);
						if (valoresendib)
							this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);

						if ((valo < ymax) || (valo > this.ymin)) {
							opciones.add("mín.: (" + eej + "; " + ije + ")");
						}
					}

					// An inflection is searched only between a maximum and the next minimum,
					// starting from the x of that maximum (een).
					if (trasMaximo && buscarInflexion) {

						this.paint_n.setColor(android.graphics.Color.rgb(255, 0, 255));

						double piens = pillfx(een);

						if (piens != zei) {
							valo = f(piens);

							float x1 = (float) ((piens - this.xmin) * this.escx + this.mw);
							float y1 = (float) (this.h - (valo - this.y - this.ymin) * this.escy - this.mw);

							String eej = formatin(this.wp / 10000.0D, piens);

							String ije = formatin(this.hp / 10000.0D, valo);

							this.canvas.drawCircle(x1, y1, 8, this.paint_n);
							if (valoresendib)
								this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);

							opciones.add("PI: (" + eej + "; " + ije + ")");
						}

					}

					// The two flags alternate, so each inflection search uses only the most recent
					// extremum of the other kind.
					trasMaximo = false;
					trasMinimo = true;
				}

				if ((this.yvalores.get(i - 1) < this.yvalores.get(i)) && (this.yvalores.get(i + 1) < this.yvalores.get(i))) {

					this.paint_n.setColor(android.graphics.Color.rgb(0, 0, 255));
					een = maximalfx(this.xvalores.get(i - 1));
					double valo = f(een);

					if ((valo < ymax) && (valo > ymin)) {
						float x1 = (float) ((een - this.xmin) * this.escx + this.mw);
						float y1 = (float) (this.h - (valo - y - this.ymin) * this.escy - this.mh);

						// Maxima are labelled with a ten times finer precision step than zeros,
						// minima and inflections.
						String eej = formatin(this.wp / 100000.0D, een);

						String ije = formatin(this.hp / 100000.0D, valo);

						this.canvas.drawCircle(x1, y1, 8, this.paint_n);
						if (valoresendib)
							this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);
						opciones.add("MÁX.: (" + eej + "; " + ije + ")");
					}

					if (trasMinimo && buscarInflexion) {
						this.paint_n.setColor(android.graphics.Color.rgb(255, 0, 255));

						double piens = pillfx(zei);

						if (piens != een) {
							valo = f(piens);

							float x1 = (float) ((piens - this.xmin) * this.escx + this.mw);
							float y1 = (float) (this.h - (valo - this.y - this.ymin) * this.escy - this.mw);

							String eej = formatin(this.wp / 10000.0D, piens);

							String ije = formatin(this.hp / 10000.0D, valo);

							this.canvas.drawCircle(x1, y1, 5, this.paint_n);
							if (valoresendib)
								this.canvas.drawText("f(" + eej + ")=" + ije, x1 + 10, y1 - 15, this.paint_n);
							opciones.add("PI" + ": (" + eej + ", " + ije + ")");
							trasMinimo = false;
						}

					}

					trasMaximo = true;
				}
			}
			if (hacerderivada) {
				calculadx();
				opciones.add(rectader);
			}
			if (hacerintedral) {
				opciones.add(resultintegra);
			}

			Spinner fsingulares = (Spinner) findViewById(R.id.fsingulares);

			ArrayAdapter<String> adapterOpciones = new ArrayAdapter<String>(Inicio.this, android.R.layout.simple_spinner_item, opciones);
			adapterOpciones.setDropDownViewResource(R.layout.custom_fx);
			fsingulares.setAdapter(adapterOpciones);
			fsingulares.setSelection(0);

			pizarra.setImageBitmap(cuadro);
		} else {
			if (cadena.contains("frac") || cadena.contains("int"))
				;
			else {
			}

			cuadro.eraseColor(android.graphics.Color.TRANSPARENT);
			this.paint_n.setColor(android.graphics.Color.rgb(255, 221, 177));
			this.canvas.drawRect(0, 0, (float) w, (float) (this.h), this.paint_n);
			this.paint_n.setColor(-16777216);
			this.paint_n.setTextSize(cuarentaynueve);
			this.paint_n.setStrokeWidth(3);

			this.xmin = (this.x - this.wp / 2);
			this.xmax = (this.x + this.wp / 2);
			double ff = f(this.x);
			if (!Double.isNaN(ff) && !Double.isInfinite(ff)) {
				this.ymin = (ff + y - this.hp / 2);
				this.ymax = (ff + y + this.hp / 2);
			} else {
				this.ymin = (y - this.hp / 2);
				this.ymax = (y + this.hp / 2);
			}
			this.dx = (this.wp / 500);

			this.escx = (((double) w - this.mw - this.uw) / (this.xmax - this.xmin));
			this.escy = (((double) this.h - this.mh - uh) / (this.ymax - this.ymin));

			this.xant = 0.0D;
			this.yant = 0.0D;
			this.yy = 0.0D;

			if (hacerintedral) {
				calculaintegral();
			}

			this.paint_n.setColor(-16777216);
			this.canvas.drawLine((float) (this.mw / 2), (float) (this.h - this.mw), (float) (w - uh), (float) (this.h - this.mw),
					this.paint_n);
			this.canvas.drawLine((float) this.mw, (float) (this.mh / 2), (float) this.mw, (float) (this.h - this.mh / 2),
					this.paint_n);
			rotulos();

			if (moviendo)
				return;
			this.xvalores.clear();
			this.yvalores.clear();
			this.paint_n.setTextSize((int) (cuarentaynueve * 1.4D));
			this.paint_n.setColor(-12303292);
			this.paint_n.setStrokeWidth(3);
			boolean primera = false;
			if (moviendo)
				return;

			for (double i = this.xmin; i < this.xmax; i += this.dx) {
				if (moviendo)
					return;

				this.yy = (f(i) - y);

				this.xvalores.add(Double.valueOf(i));
				this.yvalores.add(Double.valueOf(this.yy));
				if (primera) {
					this.canvas.drawLine((float) ((this.xant - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yant - this.ymin) * this.escy - this.mh),
							(float) ((i - this.xmin) * this.escx + this.mw),
							(float) (this.h - (this.yy - this.ymin) * this.escy - this.mh), this.paint_n);
				} else {
					primera = true;
				}

				this.xant = i;

				this.yant = this.yy;
			}
			// If both regresionable and derivable are set, dibuja2 runs twice.
			if (regresionable)
				dibuja2();

			if (derivable)
				dibuja2();

			pizarra.setImageBitmap(cuadro);
		}
	}

	/**
	 * Draws the polynomial in coef as a thick translucent line over the current window, then marks
	 * the points Xx/Yy. It uses the window and scale left by dibuja, so dibuja must run first.
	 */
	void dibuja2() {
		if (moviendo)
			return;

		if (cadena.contains("frac") || cadena.contains("int"))
			;
		else {
		}

		this.paint_n.setColor(android.graphics.Color.argb(100, 255, 0, 255));

		this.paint_n.setStrokeWidth(10);

		// Overwrites the samples of f that dibuja just collected with those of the polynomial.
		this.xvalores.clear();
		this.yvalores.clear();
		boolean primera = false;

		for (double i = this.xmin; i < this.xmax; i += this.dx) {
			if (moviendo)
				return;

			// internal sum including coeff * x^j

			double ye = 0.0;

			// Evaluates coef as a power series with coef[0] as the constant term. For example,
			// coef {1, 2, 3} at i = 2 gives 1 + 4 + 12 = 17.
			for (int j = 0; j < coef.length; j++) {
				ye += coef[j] * Math.pow(i, j);
			}

			double yp = ye - y;

			this.xvalores.add(Double.valueOf(i));
			this.yvalores.add(Double.valueOf(yp));
			if (primera) {
				this.canvas.drawLine((float) ((this.xant - this.xmin) * this.escx + this.mw),
						(float) (this.h - (this.yant - this.ymin) * this.escy - this.mh),
						(float) ((i - this.xmin) * this.escx + this.mw),
						(float) (this.h - (yp - this.ymin) * this.escy - this.mh), this.paint_n);
			} else
				primera = true;
			this.xant = i;
			this.yant = yp;
		}

		this.paint_n.setColor(android.graphics.Color.argb(100, 0, 255, 255));
		// Needs Xx and Yy to hold at least grado+1 entries.
		for (int i = 0; i <= grado; i++) {

			float x = (float) ((Xx[i] - this.xmin) * this.escx + this.mw);
			// The local x and y shadow the fields here, so the offset has to be this.y.
			float y = (float) (this.h - (Yy[i] - this.ymin - this.y) * this.escy - this.mh);

			canvas.drawCircle(x, y, 15, paint_n);
		}

		pizarra.setImageBitmap(cuadro);

	}

	/**
	 * Refines a sign change found near cero. It starts one dx to the left and walks right in steps
	 * of dx/10. When the sign flips between xi and xi+step, it steps back and divides the step by
	 * 10. With dx = 0.02 the step goes 0.002, 0.0002 and so on, and it stops once the step is at
	 * most dx·1e-6 (2e-8) or after 1e6 iterations.
	 */
	double cerofx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor;
		double fdx = f(xi);
		double fsdx = f(xi + xxxx);

		while ((xxxx > vueltasx * 0.000001) && (s < 1000000)) {
			s++;
			if (Math.signum(fdx) != Math.signum(fsdx)) {
				xi -= xxxx;
				xxxx = xxxx / 10;
				fdx = f(xi);
				fsdx = f(xi + xxxx);
			} else {
				xi += xxxx;
				fdx = fsdx;
				fsdx = f(xi + xxxx);
			}
		}
		// A sign flip whose neighbouring values multiply to more than 1e5 in magnitude is treated
		// as a pole rather than a root. dibuja reads infinitus right after calling cerofx.
		if (Math.abs(fdx * fsdx) > 100000)
			infinitus = true;
		else
			infinitus = false;

		valor = xi;
		return valor;
	}

	/**
	 * Same narrowing walk as cerofx, over three samples. It narrows when the middle one is lowest
	 * and keeps the last such middle x in valor, so if nothing qualifies it returns cero
	 * unchanged.
	 */
	double minimalfx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double fxixx, fsxixx;
		double fcxixx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor = cero;
		fxixx = f(xi);
		fcxixx = f(xi + xxxx);
		fsxixx = f(xi + xxxx + xxxx);

		while ((xxxx > vueltasx * 0.000001) && (s < 1000000)) {
			s++;
			if (((fxixx >= fcxixx) && (fsxixx > fcxixx))) {
				valor = xi + xxxx;
				xi -= xxxx;
				xxxx = xxxx / 10;
				fxixx = f(xi);
				fcxixx = f(xi + xxxx);
				fsxixx = f(xi + xxxx + xxxx);
			} else {
				xi += xxxx;
				double siguiente = f(xi + xxxx + xxxx);
				fxixx = fcxixx;
				fcxixx = fsxixx;
				fsxixx = siguiente;
			}
		}
		return valor;
	}

	/**
	 * Mirror of minimalfx for a maximum: it narrows when the middle sample is the highest.
	 */
	double maximalfx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double fxixx, fsxixx;
		double fcxixx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor = cero;
		fxixx = f(xi);
		fcxixx = f(xi + xxxx);
		fsxixx = f(xi + xxxx + xxxx);

		while ((xxxx > vueltasx * 0.000001) && (s < 1000000)) {
			s++;
			if (((fxixx <= fcxixx) && (fsxixx < fcxixx))) {
				valor = xi + xxxx;
				xi -= xxxx - xxxx;
				xxxx = xxxx / 10;
				fxixx = f(xi);
				fcxixx = f(xi + xxxx);
				fsxixx = f(xi + xxxx + xxxx);
			} else {
				xi += xxxx;
				double siguiente = f(xi + xxxx + xxxx);
				fxixx = fcxixx;
				fcxixx = fsxixx;
				fsxixx = siguiente;
			}
		}
		return valor;
	}

	/**
	 * Looks for an inflection by taking three finite-difference slopes from four samples. It
	 * narrows the step when the middle slope is a local maximum or minimum of the slope. Its stop
	 * threshold is ten times finer than in the other searches.
	 */
	double pillfx(double cero) {
		int s = 0;
		double xi;
		double vueltasx = this.dx;
		double fxixx, fsxixx, fszsxx;
		double fcxixx;
		double xxxx = this.dx / 10;
		double theta = cero - this.dx;
		xi = theta;
		double valor;
		fxixx = f(xi);
		fcxixx = f(xi + xxxx);
		fsxixx = f(xi + xxxx + xxxx);
		fszsxx = f(xi + xxxx + xxxx);

		while ((xxxx > vueltasx * 0.0000001) && (s < 1000000)) {
			s++;
			double der = (fcxixx - fxixx) / xxxx;
			double der2 = (fsxixx - fcxixx) / xxxx;
			double der3 = (fszsxx - fsxixx) / xxxx;
			// True when der2 is the largest or the smallest of the three slopes, meaning the slope
			// turns around between these samples.
			if (((der <= der2) && (der3 < der2)) || ((der >= der2) && (der3 > der2))) {
				xi -= xxxx;
				xxxx = xxxx / 10;
				fxixx = f(xi);
				fcxixx = f(xi + xxxx);
				fsxixx = f(xi + xxxx + xxxx);
				fszsxx = f(xi + 3 * xxxx);

			} else {
				xi += xxxx;
				double siguiente = f(xi + 3 * xxxx);
				fxixx = fcxixx;
				fcxixx = fsxixx;
				fsxixx = fszsxx;
				fszsxx = siguiente;

			}
		}
		valor = xi;
		return valor;
	}

	boolean infinitus;

	/**
	 * Any exception from the expression makes this return 0 and set chof, so a failed evaluation
	 * plots as 0 rather than as a gap or NaN.
	 */
	double f(double x) {
		double va = 0;
		try {
			esp.setVariable("x", x);
			va = esp.evaluate();
			chof = false;
		} catch (ArithmeticException ar) {
			chof = true;
		} catch (Exception e) {
			chof = true;
		}
		return va;
	}

	boolean chof;

	String rectader, resultintegra;
	String[][] lidioma;

}
