/*
 * Runnable that stores the given code into paGlobal.code when it runs.
 */
package melroRex.pseSli.poRuntime;

class SetCodeTask implements Runnable {
  final int code;
  SetCodeTask(int code){
    this.code = code;
  }

  @Override
  public void run(){
      paGlobal.code = code;
  }
}
